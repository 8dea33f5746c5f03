/*
 * Holds one route's city pair and price; every default gives the no-argument constructor Firestore
 * mapping needs.
 */
package com.seltetix.core.models

import com.google.firebase.firestore.PropertyName

data class IntercityRoutePricing(
    val id: String = "",
    val fromCity: String = "",
    val toCity: String = "",
    val price: Double = 0.0,
    @get:PropertyName("isActive")
    @set:PropertyName("isActive")
    var isActive: Boolean = true
)
