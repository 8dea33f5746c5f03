/*
 * Firestore-mapped intercity pricing record that holds a service switch, per-route prices and who
 * updated it and when.
 */
package com.seltetix.core.models

import com.google.firebase.firestore.PropertyName
import java.util.Date

data class IntercityPricingConfig(
    val id: String = "intercity_pricing",
    @get:PropertyName("isServiceActive")
    @set:PropertyName("isServiceActive")
    var isServiceActive: Boolean = true,
    val routes: List<IntercityRoutePricing> = emptyList(),
    val updatedAt: Date? = null,
    val updatedBy: String? = null
) {
    /**
     * Keeps only routes whose isActive is true: two routes with one inactive gives one. An empty
     * list gives an empty result, and isServiceActive is not checked here.
     */
    fun resolveRoutes(): List<IntercityRoutePricing> {
        return routes.filter { it.isActive }
    }
}
