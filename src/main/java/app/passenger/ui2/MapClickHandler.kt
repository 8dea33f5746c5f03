package app.passenger.ui2

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.places.Geocoder2
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The point a current-location request puts the pending pin on (guess: the pin's LatLng). */
typealias MapClickMode = LatLng

/**
 * The tuk-tuk screen's current-location result (its moveToCurrentLocation): a known position
 * becomes the pin's point and the current point, and its address, in the language the state
 * holds and else the fallback label, is resolved into [addressState]. No position changes nothing.
 * The kind only tells the merged lambdas apart; every kind does this (guess).
 */
class MapClickHandler(
    private val scope: CoroutineScope,
    private val pinState: MutableState<*>,
    private val currentState: MutableState<*>,
    private val fallbackLabel: String,
    private val languageState: State<*>,
    private val geocoder: Geocoder2,
    private val addressState: MutableState<*>,
    private val kind: Int = 0,
) : (LatLng?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(point: LatLng?) {
        if (point == null) return
        (pinState as MutableState<Any?>).value = point
        (currentState as MutableState<Any?>).value = point
        scope.launch {
            (addressState as MutableState<Any?>).value = resolveAddressText(fallbackLabel, languageState, geocoder, point)
        }
    }
}
