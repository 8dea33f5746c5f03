/*
 * Computes a trip price quote for towing, crane or cargo service between the pickup and
 * destination points. The total goes into resultState and a PriceBreakdown into quoteState, and
 * both are cleared to null when a point is missing, the city service is inactive, or every
 * applicable rate is zero. Rates come from the city-resolved config held in state, or from the
 * default config, with a vehicle preset's pricing taking precedence field by field. Cargo also
 * prices the weight entered in distanceText and applies refrigerated and night surcharges. Every
 * total is rounded to a multiple of 250.
 */
package app.passenger.ui2

import androidx.compose.runtime.MutableState
import app.passenger.logistics.PriceBreakdown
import com.google.android.gms.maps.model.LatLng
import com.seltetix.core.models.LogisticsCargoDetails
import com.seltetix.core.models.LogisticsServiceType
import com.seltetix.core.models.ShippingPricingConfig
import com.seltetix.core.models.TowingPricingConfig
import java.util.Calendar

fun FareEstimator(
    city: String,
    vehicleOption: LogisticsVehiclePreset?,
    pickup: MutableState<LatLng?>,
    destination: MutableState<LatLng?>,
    resultState: MutableState<Double?>,
    quoteState: MutableState<PriceBreakdown?>,
    serviceTypeState: MutableState<LogisticsServiceType>,
    towingConfigState: MutableState<TowingPricingConfig?>,
    shippingConfigState: MutableState<ShippingPricingConfig?>,
    distanceText: MutableState<String>,
    cargoTypeState: MutableState<LogisticsCargoDetails.CargoType?>
) {
    val pickupVal = pickup.value
    val destVal = destination.value
    // Both outputs are cleared together, so callers never see a total without a matching
    // breakdown.
    if (pickupVal == null || destVal == null) {
        resultState.value = null
        quoteState.value = null
        return
    }
    val distanceKm = RideConstants.distanceKm(pickupVal, destVal)
    // Uses the device's local hour; night covers 22:00 through 05:59 and only affects the cargo
    // branch.
    val hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
    val isNight = hour >= 22 || hour < 6
    val currentServiceType = serviceTypeState.value
    val categoryFare = vehicleOption?.pricingData
    when (currentServiceType) {
        LogisticsServiceType.crane, LogisticsServiceType.towing -> {
            // The default config's rates for the city are used whenever the state holds no config
            // or its resolution gives null.
            val resolvedFares = (towingConfigState.value?.resolveForCity(city)
                ?: TowingPricingConfig.defaultConfig.resolveForCity(city))

            // A preset counts as all-zero only when baseFee is 0 and perKmRate and minCharge are
            // each 0 or null.
            val isAllZeroCategory = categoryFare != null &&
                categoryFare.baseFee == 0.0 &&
                (categoryFare.perKmRate ?: 0.0) == 0.0 &&
                (categoryFare.minCharge ?: 0.0) == 0.0
            val isCityPricingZero = resolvedFares.baseFare == 0.0 &&
                resolvedFares.perKmRate == 0.0 &&
                resolvedFares.minCharge == 0.0
            // The service is off only when the city rates are all zero and the preset is absent or
            // all-zero; a preset with any nonzero fee still gets a quote when the city rates are
            // zero.
            val shouldDisable = (categoryFare == null && isCityPricingZero) || (isAllZeroCategory && isCityPricingZero)

            if (!resolvedFares.isServiceActive || shouldDisable) {
                quoteState.value = null
                resultState.value = null
            } else {
                // Preset values win field by field, and a null preset field falls back to the city
                // rate. A zero baseFee on a preset with other nonzero fees is kept as zero, not
                // replaced; an all-zero preset uses the city rates.
                val towPreset = if (isAllZeroCategory) null else categoryFare
                val baseTowFee = towPreset?.baseFee ?: resolvedFares.baseFare
                val distanceCharge = distanceKm * (towPreset?.perKmRate ?: resolvedFares.perKmRate)
                val subtotal = baseTowFee + distanceCharge
                // The result is never below subtotal. When the preset has a minCharge, that value
                // is the floor, otherwise the city minCharge is. Example: minCharge 5000 with
                // subtotal 3200 gives 5000.
                val totalCalculated = (towPreset?.minCharge ?: resolvedFares.minCharge).coerceAtLeast(subtotal)
                // The subtotal is rounded up to 250 while the floored total is rounded to the
                // nearest 250, and the larger wins. Example: subtotal 3310 with minCharge 0 gives
                // ceil 3500 and round 3250, so the total is 3500.
                val finalR = kotlin.math.ceil(subtotal / 250.0) * 250.0
                val finalIQ = Math.round(totalCalculated / 250.0) * 250.0
                val finalIQ2 = kotlin.math.max(finalR, finalIQ)
                val totalFee = kotlin.math.max(0.0, finalIQ2)
                // Despite its name, discount holds how much rounding and the minimum charge raised
                // the total above the subtotal, and it never goes below zero.
                val discount = kotlin.math.max(0.0, totalFee - subtotal)

                quoteState.value = PriceBreakdown(
                    baseFee = baseTowFee,
                    distanceCharge = distanceCharge,
                    discount = discount,
                    totalFee = totalFee
                )
                resultState.value = totalFee
            }
        }
        LogisticsServiceType.cargo -> {
            val resolvedShipping = (shippingConfigState.value?.resolveForCity(city)
                ?: ShippingPricingConfig.defaultConfig.resolveForCity(city))

            val isAllZeroCategory = categoryFare != null &&
                categoryFare.baseFee == 0.0 &&
                (categoryFare.perKmRate ?: 0.0) == 0.0 &&
                (categoryFare.minCharge ?: 0.0) == 0.0
            // Unlike towing, cargo city pricing also needs a zero perKgRate to count as all-zero.
            val isCityPricingZero = resolvedShipping.baseFare == 0.0 &&
                resolvedShipping.perKmRate == 0.0 &&
                resolvedShipping.minCharge == 0.0 &&
                resolvedShipping.perKgRate == 0.0

            val shouldDisable = (categoryFare == null && isCityPricingZero) || (isAllZeroCategory && isCityPricingZero)

            if (!resolvedShipping.isServiceActive || shouldDisable) {
                quoteState.value = null
                resultState.value = null
            } else {
                // The entered cargo weight is in tonnes
                val weightKg = (distanceText.value.toDoubleOrNull() ?: 0.0) * 1000.0
                // An all-zero preset uses the city rates, as for towing.
                val cargoPreset = if (isAllZeroCategory) null else categoryFare
                val baseFee = cargoPreset?.baseFee ?: resolvedShipping.baseFare
                val distanceCharge = distanceKm * (cargoPreset?.perKmRate ?: resolvedShipping.perKmRate)
                // The per-kg rate always comes from the city config, since a preset has no weight
                // rate. An empty or non-numeric weight prices as 0 kg.
                val variableCharge = resolvedShipping.perKgRate * weightKg + distanceCharge
                val subtotal = baseFee + variableCharge
                // The surcharge is a fraction of the subtotal. Example: 0.2 on a subtotal of 4000
                // adds 800.
                var total = if (cargoTypeState.value == LogisticsCargoDetails.CargoType.refrigerated) {
                    resolvedShipping.refrigeratedSurcharge * subtotal + subtotal
                } else {
                    subtotal
                }
                if (isNight) {
                    // The night surcharge is also taken on the subtotal, so the two surcharges add
                    // rather than compound. Example: subtotal 4000 with 0.2 refrigerated and 0.1
                    // night gives 4000 + 800 + 400 = 5200.
                    total += resolvedShipping.nightSurcharge * subtotal
                }
                val minimumCharge = cargoPreset?.minCharge ?: resolvedShipping.minCharge
                val totalCalculated = kotlin.math.max(total, minimumCharge)
                // Uses the same 250 rounding as towing: the subtotal is rounded up and the floored
                // total is rounded to nearest, then the larger is taken.
                val totalFee = kotlin.math.max(
                    0.0,
                    kotlin.math.max(kotlin.math.ceil(subtotal / 250.0) * 250.0, Math.round(totalCalculated / 250.0) * 250.0)
                )
                quoteState.value = PriceBreakdown(baseFee, variableCharge, kotlin.math.max(0.0, totalFee - subtotal), totalFee)
                resultState.value = totalFee
            }
        }
    }
}
