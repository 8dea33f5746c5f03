/*
 * Holds one driver's registration record, with default values for every field, so a blank draft
 * can be built and filled in step by step. Each new instance gets a random UUID id, and its dates
 * and vehicle year are taken from the clock at construction. Two derived properties are recomputed
 * on every read: the display name and the ordered list of onboarding steps for the current
 * serviceType.
 */
package com.seltetix.core.models

import java.util.Calendar
import java.util.Date
import java.util.UUID

// ─── Main Registration Model ──────────────────────────────────────────────────

data class DriverRegistrationData(
    var id: String = UUID.randomUUID().toString(),
    var userId: String = "",
    var lastStepIndex: Int = 0,

    // ── Step 0: Service Type ──
    var serviceType: DriverServiceType = DriverServiceType.taxi,

    // ── Step 1: Personal Info ──
    var firstName: String = "",
    var secondName: String = "",
    var thirdName: String = "",
    var fourthName: String = "",
    var dateOfBirth: Date = Date(),
    var phoneNumber: String = "",
    var secondaryPhone: String = "",
    var email: String = "",
    var city: String = "",
    var area: String = "",
    var address: String = "",
    var isPhoneVerified: Boolean = false,

    // ── Documents (URLs) ──
    var nationalIdUrl: String? = null,
    var nationalIdBackUrl: String? = null,
    var carRegistrationUrl: String? = null,
    var carRegistrationBackUrl: String? = null,
    var drivingLicenseUrl: String? = null,
    var commercialLicenseUrl: String? = null,
    var insuranceDocumentUrl: String? = null,
    var skillCertificateUrl: String? = null,
    var selfieUrl: String? = null,
    var vehiclePhotoUrl: String? = null,

    // ── Vehicle Details ──
    var vehicleMake: String = "",
    var vehicleModel: String = "",
    var vehicleYear: Int = Calendar.getInstance().get(Calendar.YEAR),
    var licensePlateNumber: String = "",
    var licensePlateCity: String = "",
    var licensePlateLetter: String = "",
    var vehicleOwnership: VehicleOwnership = VehicleOwnership.private_vehicle,
    var vehicleColor: String = "",
    var chassisNumber: String = "",

    // ── Category & Service Capabilities ──
    var rideCategory: RideCategory? = null,
    var eligibleCategories: List<RideCategory> = emptyList(),
    var kiaType: String? = null,
    var eligibleRequestTypes: List<String> = emptyList(),
    var rightsOverridden: Boolean = false,

    // ── Towing-specific ──
    var towingType: TowingVehicleType? = null,
    var maxTowingCapacity: String = "",

    // ── Shipping-specific ──
    var shippingTruckType: ShippingTruckType? = null,
    var truckCapacityTons: Double = 0.0,
    var hasRefrigeration: Boolean = false,
    var hasCrane: Boolean = false,
    var workers: List<ShippingWorker> = emptyList(),

    // ── Meta ──
    var status: DriverRegistrationStatus = DriverRegistrationStatus.draft,
    var rejectionReason: String? = null,
    var adminNotes: String? = null,
    var submittedAt: Date? = null,
    var reviewedAt: Date? = null,
    var approvedAt: Date? = null,
    var createdAt: Date = Date(),
    var updatedAt: Date = Date()
) {
    // Joins the four name parts with single spaces and drops blank parts, so no double spaces
    // appear. For example, "Ali", "", " ", "Hassan" gives "Ali Hassan", and all-blank parts give
    // an empty string.
    val fullName: String
        get() = listOf(firstName, secondName, thirdName, fourthName)
            .filter { it.isNotBlank() }
            .joinToString(" ")

    // Builds a new list on each access, so changing serviceType changes the steps right away. With
    // no vehicle step and no service-specific step there are 6 steps. A service type that needs a
    // vehicle and is towing or shipping gets 8.
    val onboardingSteps: List<DriverOnboardingStep>
        get() = buildList {
            // The first four steps are always present and keep this order.
            add(DriverOnboardingStep("service",   "Choose Service",   "list"))
            add(DriverOnboardingStep("personal",  "Personal Info",    "person"))
            add(DriverOnboardingStep("otp",       "Verify Phone",     "phone"))
            add(DriverOnboardingStep("documents", "Documents",        "document"))
            // The vehicle step is added only when the service type's requiresVehicle flag is true.
            if (serviceType.requiresVehicle) {
                add(DriverOnboardingStep("vehicle",  "Vehicle Details", "car"))
            }
            // Only towing and shipping add an extra step, placed after the vehicle step and before
            // the photo step; other types add nothing.
            when (serviceType) {
                DriverServiceType.towing   -> add(DriverOnboardingStep("towing",   "Towing Details",   "truck"))
                DriverServiceType.shipping -> add(DriverOnboardingStep("shipping", "Shipping Details", "shipping"))
                else -> {}
            }
            // The photo and review steps always come last, with review as the final step.
            add(DriverOnboardingStep("photo",  "Profile Photo",     "camera"))
            add(DriverOnboardingStep("review", "Review & Submit",   "check"))
        }
}
