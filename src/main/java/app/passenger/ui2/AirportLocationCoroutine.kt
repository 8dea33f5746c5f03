/*
 * Reads the configured airport and writes its coordinate and a localized name into either the
 * to-airport or the from-airport pair of states, chosen by the direction state; when no airport is
 * configured, nothing is written.
 */
package app.passenger.ui2

import com.google.android.gms.maps.model.LatLng
import com.seltetix.core.models.AirportTaxiPricingConfig
import androidx.compose.runtime.MutableState

suspend fun kotlinx.coroutines.CoroutineScope.airportLocation(
    airportConfigState: MutableState<*>,
    languageTagState: MutableState<*>,
    directionState: MutableState<*>,
    toAirportCoordState: MutableState<Any?>,
    toAirportNameState: MutableState<Any?>,
    fromAirportCoordState: MutableState<Any?>,
    fromAirportNameState: MutableState<Any?>,
) {
    (airportConfigState.value as AirportTaxiPricingConfig.AirportConfig?)?.let { airport ->
        val coord = LatLng(airport.coordinate.latitude, airport.coordinate.longitude)
        // The Arabic name is used when the normalized tag is "ar" or normalizes again to one of
        // the two Arab-script Iraqi tags, and only when nameAr is not blank.
        val isArabic = app.payment.AddressNormalizer.normalizeLanguageCode(languageTagState.value as String).let { tag ->
            tag == "ar" || app.payment.AddressNormalizer.normalizeLanguageCode(tag).let { normalizedTag -> normalizedTag == "ckb-Arab-IQ" || normalizedTag == "kmr-Arab-IQ" }
        } && !airport.nameAr.isBlank()
        val name = if (isArabic) airport.nameAr else airport.name
        // Any other direction, null included, fills the from-airport pair.
        if ((directionState.value as String?) == "to_airport") {
            toAirportCoordState.value = coord
            toAirportNameState.value = name
        } else {
            fromAirportCoordState.value = coord
            fromAirportNameState.value = name
        }
    }
}
