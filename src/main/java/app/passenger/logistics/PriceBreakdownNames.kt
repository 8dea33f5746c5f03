package app.passenger.logistics

/** A price breakdown built by the names FareEstimator gives its parts (base, distance, surcharges, total). */
fun PriceBreakdown(baseFee: Double, distanceCharge: Double, discount: Double, totalFee: Double) =
    app.passenger.ui2.PriceBreakdown(baseFee, distanceCharge, discount, totalFee)
