package app.passenger.ui2

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import app.places.Geocoder2
import com.google.android.gms.maps.model.LatLng

/*
 * The map pickers' address lookups under the names they call: each is the airport screen's
 * resolveAddressOrFallback (the point's address in the language the state holds, cached per point
 * and language, else the given fallback text).
 */

@Suppress("UNCHECKED_CAST")
suspend fun resolveAddressText(fallback: String?, languageTag: State<*>, geocoder: Geocoder2, latLng: LatLng): String =
    resolveAddressOrFallback(fallback.orEmpty(), languageTag as State<String>, geocoder, latLng)

suspend fun resolveLocationName(query: String?, scope: State<*>, geocoder: Geocoder2, location: LatLng): String =
    resolveAddressText(query, scope, geocoder, location)

/** The tuk-tuk screen's resolveAddress, in the form the pin lookups call it. */
object BookingSubmitter {
    @Suppress("UNCHECKED_CAST")
    suspend fun resolveAddress(fallback: String?, languageTag: State<*>, geocoder: Geocoder2, latLng: LatLng): String =
        app.passenger.ui2.resolveAddress(fallback.orEmpty(), languageTag as State<String>, geocoder, latLng)

    /** The tuk-tuk screen's route map, for Java callers (SwitchLambda's other kinds). */
    @JvmStatic
    @androidx.compose.runtime.Composable
    fun showRouteMap(pickup: LatLng?, destination: LatLng?, isLoading: Boolean) = app.passenger.ui2.showRouteMap(pickup, destination, isLoading)

    /** The ride request as RideRequestContent replays it (BookingSteps.kt's RideRequestSheet). */
    @JvmStatic
    @androidx.compose.runtime.Composable
    fun rideRequest(
        title: String?, pickup: LatLng?, dropoff: LatLng?, stops: List<*>?, rideType: com.seltetix.core.models.RideType?,
        onRideTypeSelected: (com.seltetix.core.models.RideType) -> Unit, onPickupClick: () -> Unit, onDropoffClick: () -> Unit, onStopsClick: () -> Unit,
        onPaymentClick: () -> Unit, onConfirm: () -> Unit, onPaymentTypeSelected: (com.seltetix.core.models.PaymentType) -> Unit,
        paymentType: com.seltetix.core.models.PaymentType?, loading: Boolean, note: String?, enabled: Boolean, fare: Double, discount: Double?, eta: Int?,
    ) = RideRequestSheet(title, pickup, dropoff, stops, rideType, onRideTypeSelected, onPickupClick, onDropoffClick, onStopsClick, onPaymentClick, onConfirm,
        onPaymentTypeSelected, paymentType, loading, note, enabled, fare, discount, eta)

    /** ActionRowContent's other kinds: the action row (flags and composer first). */
    @JvmStatic
    fun actionRow(flags: Int, composer: androidx.compose.runtime.Composer, onAction: () -> Unit, onValueChange: (String) -> Unit, onSelect: (String) -> Unit) =
        app.passenger.ui2.actionRow(flags, composer, onAction, onValueChange, onSelect)
    /** The tuk-tuk screen's service-area check and distance, as the fare estimate (FareEstimateCoroutine) calls them. */
    fun isAvailableAt(pricingData: com.seltetix.core.models.TukTukPricingData, location: LatLng): Boolean =
        app.passenger.ui2.isAvailableAt(pricingData, location)

    fun distanceKm(from: LatLng, to: LatLng): Double = app.passenger.ui2.distanceKm(from, to)
}

/** AddressResolver's resolveAddress, which takes the text it falls back to as nullable. */
internal suspend fun AddressResolver.resolveAddress(fallback: String?, languageTag: State<*>, geocoder: Geocoder2, latLng: LatLng): String =
    resolveAddressText(fallback, languageTag, geocoder, latLng)

/**
 * The map picker's lookup of a point (MapPickerLambda2): ReverseGeocodeLambda's work run in the
 * caller's coroutine, the address into addressState (else the fallback text), the point into
 * lastLocation, and the searching flag cleared at the end.
 */
@Suppress("UNCHECKED_CAST")
suspend fun resolveAddress(
    latLng: LatLng, fallback: String, language: State<*>, geocoder: Geocoder2,
    addressState: MutableState<*>, lastLocation: MutableState<*>, searching: MutableState<*>,
) = coroutineScope {
    ReverseGeocodeLambda(
        latLng, fallback, language as State<String>, geocoder, addressState as MutableState<String?>,
        lastLocation as MutableState<LatLng?>, searching as MutableState<Boolean>,
    ).invoke(this)
}

/**
 * The current location handed to the map picker (MapPickerLambda2 kinds 0 and 1, RideLaunchAction):
 * the point becomes the shown location and, unless it was already looked up, its address is
 * resolved in scope, any earlier lookup cancelled first.
 */
@Suppress("UNCHECKED_CAST")
fun emitSearch(
    scope: CoroutineScope, location: MutableState<Any?>, lastLocation: MutableState<Any?>, query: MutableState<Any?>,
    searching: MutableState<Any?>, searchJob: MutableState<Any?>, text: String, sessionState: MutableState<Any?>,
    geocoder: Geocoder2, latLng: LatLng,
) {
    location.value = latLng
    if (app.passenger.map.isSameSearch(lastLocation.value as LatLng?, latLng, query.value as String?)) return
    searching.value = true
    (searchJob.value as Job?)?.cancel(null)
    searchJob.value = scope.launch {
        resolveAddress(latLng, text, sessionState, geocoder, query, lastLocation, searching)
    }
}
