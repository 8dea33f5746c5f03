package com.seltetix.core.models

import com.google.firebase.firestore.v_2

/**
 * Every field defaults to an empty string, so a missing vehicle map still builds an object.
 */
@v_2
data class ShipmentOfferVehicle(
    val id: String = "",
    val name: String = ""
)
