package com.seltetix.app.passenger.pricing

/** The pricing signals under the name FareEstimateCoroutine2 holds them by. */
typealias PricingContext = app.pricing.PricingContext
