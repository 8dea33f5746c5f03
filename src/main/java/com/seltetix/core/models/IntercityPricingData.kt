/*
 * Firestore-mapped service switch and route price list, without the id or update fields that
 * IntercityPricingConfig carries.
 */
package com.seltetix.core.models

import com.google.firebase.firestore.PropertyName

data class IntercityPricingData(
    @get:PropertyName("isServiceActive")
    @set:PropertyName("isServiceActive")
    var isServiceActive: Boolean = true,
    val routes: List<IntercityRoutePricing> = emptyList()
)
