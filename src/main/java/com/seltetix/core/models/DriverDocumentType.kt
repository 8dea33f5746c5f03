/*
 * Lists the kinds of driver document, each pairing a raw key with a display label and an optional
 * flag.
 */
package com.seltetix.core.models

/**
 * isOptional defaults to false, so only skill_certificate and insurance are optional; each raw
 * value matches its constant's name.
 */
enum class DriverDocumentType(val raw: String, val displayName: String, val isOptional: Boolean = false) {
    national_id("national_id", "National ID"),
    national_id_back("national_id_back", "National ID Back"),
    car_registration("car_registration", "Car Registration"),
    car_registration_back("car_registration_back", "Car Registration Back"),
    car_registration_video("car_registration_video", "Car Registration Video"),
    driving_license("driving_license", "Driving License"),
    commercial_license("commercial_license", "Commercial License"),
    selfie("selfie", "Selfie"),
    vehicle_photo("vehicle_photo", "Vehicle Photo"),
    skill_certificate("skill_certificate", "Skill Certificate", true),
    insurance("insurance", "Insurance Document", true);
}
