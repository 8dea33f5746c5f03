/*
 * Holds per-city airport taxi settings read from Firestore, with defaults filling absent fields
 * and unknown stored fields ignored.
 */
package com.seltetix.core.models

import com.google.firebase.firestore.IgnoreExtraProperties
import com.google.firebase.firestore.PropertyName

/**
 * The explicit getter and setter names keep Firestore from mapping the "is"-prefixed Boolean to
 * "serviceActive".
 */
@IgnoreExtraProperties
data class AirportTaxiCityOverride(
    @get:PropertyName("isServiceActive") @set:PropertyName("isServiceActive")
    var isServiceActive: Boolean = true,
    val allowScheduling: Boolean = true,
    val minScheduleHoursAhead: Int = 2,
    val maxScheduleDaysAhead: Int = 30,
    val airports: List<AirportTaxiPricingConfig.AirportConfig>? = null
)
