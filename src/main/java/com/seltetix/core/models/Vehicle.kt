/*
 * Data model for a stored vehicle description; every property has a default, so the class also
 * gets the no-argument constructor Firestore needs to build it.
 */
package com.seltetix.core.models

import com.google.firebase.firestore.IgnoreExtraProperties

/**
 * Fields in stored documents that match no property are skipped when the document is mapped.
 */
@IgnoreExtraProperties
data class Vehicle(
    val make: String = "",
    val model: String = "",
    val color: String = "",
    val licensePlate: String = "",
    val licensePlateCity:   String? = null,
    val licensePlateCode:   String? = null,
    val licensePlateLetter: String? = null,
    val licensePlateDigits: String? = null,
    val licensePlateType: String? = null,
    val year: Int? = null,
    val category: RideCategory? = null
)
