/*
 * Resolves tuk-tuk pricing for a city, falling back to the default config when none is loaded,
 * then publishes whether the service is active, whether both points are served, and the fare.
 * Without both pickup and dropoff, the fare is cleared and validity is reset to true.
 */
package app.passenger.ui2

import app.ride2.IraqiCityLookup
import com.google.android.gms.maps.model.LatLng
import com.seltetix.core.models.TukTukPricingConfig
import androidx.compose.runtime.MutableState

/**
 * Recomputes the tuk-tuk fare estimate for the given city and checks that
 * pickup and dropoff are both served; the fare is rounded up to the next 250.
 */
suspend fun kotlinx.coroutines.CoroutineScope.fareEstimate(
    cityCode: String?,
    pricingConfigState: MutableState<*>,
    serviceActiveState: MutableState<Any?>,
    pickupState: MutableState<*>,
    dropoffState: MutableState<*>,
    fareState: MutableState<Any?>,
    validState: MutableState<Any?>,
) {
    val cityName = cityCode?.let { IraqiCityLookup.cityNameForSlug(it) }
    val config = (pricingConfigState.value as TukTukPricingConfig?)?.resolveForCity(cityName)
        ?: TukTukPricingConfig.defaultConfig.resolveForCity(cityName)
    serviceActiveState.value = config.isServiceActive
    val pu = pickupState.value as LatLng?
    val dr = dropoffState.value as LatLng?
    if (pu != null && dr != null) {
        validState.value = BookingSubmitter.isAvailableAt(config, pu) && BookingSubmitter.isAvailableAt(config, dr)
        if (serviceActiveState.value as Boolean && (validState.value as Boolean)) {
            val dist = BookingSubmitter.distanceKm(pu, dr)
            // travel time in minutes at 30 km/h
            val time = dist / 30.0 * 60.0
            // For example, 6 km gives 12 minutes; with base 1000, per km 500 and per minute 50
            // that is 1000+3000+600=4600, kept unless the minimum is higher, and 4600/250=18.4
            // rounds up to 19, so the fare is 4750.
            val raw = config.baseFare + dist * config.perKmRate + time * config.perMinuteRate
            val clamped = Math.max(raw, config.minCharge)
            fareState.value = Math.ceil(clamped / 250.0) * 250.0
        } else {
            fareState.value = null
        }
    } else {
        fareState.value = null
        validState.value = true
    }
}
