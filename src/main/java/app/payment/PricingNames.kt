package app.payment

/** The fare rules under the package name the ride re-pricing (ui2 FareCalculator) imports them by. */
typealias PricingContext = app.pricing.PricingContext
typealias PricingMath = app.pricing.PricingMath
