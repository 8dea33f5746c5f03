/*
 * Pricing values for one city override or for the root, mapped from Firestore. The getter and
 * setter both keep the exact field name isServiceActive.
 */
package com.seltetix.core.models

import com.google.firebase.firestore.PropertyName

data class TaxiPricingData(
    @get:PropertyName("isServiceActive")
    @set:PropertyName("isServiceActive")
    var isServiceActive: Boolean = true,
    val rideTypes: List<TaxiRideTypeConfig> = emptyList(),
    val timeRanges: List<TimeRange> = emptyList(),
    val minCharge: Double = 3000.0,
    val urgencyConfig: UrgencyConfig = UrgencyConfig(),
    val topBox: TaxiRideTypeConfig? = null,
)
