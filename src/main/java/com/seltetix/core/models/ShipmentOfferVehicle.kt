/*
 * Vehicle id and name for an offer, both defaulting blank.
 */
package com.seltetix.core.models

import com.google.firebase.firestore.IgnoreExtraProperties

@IgnoreExtraProperties
data class ShipmentOfferVehicle(
    val id: String = "",
    val name: String = ""
)
