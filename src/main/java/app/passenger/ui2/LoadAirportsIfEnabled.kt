/*
 * When enabled, asks GeoUtils.requestCurrentLocation for a location and hands the result to an
 * AirportLocationAction built from the given scope, states and callbacks. When disabled, it
 * returns at once and changes no state.
 */
package app.passenger.ui2

import android.content.Context
import androidx.compose.runtime.MutableState
import app.ride2.GeoUtils
import kotlinx.coroutines.CoroutineScope

fun loadAirportsIfEnabled(
    enabled: Boolean,
    context: Context,
    host: Any,
    scope: CoroutineScope,
    stateE: MutableState<Any>,
    stateF: MutableState<Any>,
    stateV: MutableState<Any>,
    dropped: String,
    onDrop: Any,
    onDropped: Any,
    stateZ: MutableState<Any>,
) {
    if (!enabled) {
        return
    } else {
        val action = AirportLocationAction(scope, stateE, stateF, stateV, dropped, onDrop, onDropped, stateZ, 3)
        GeoUtils.requestCurrentLocation(context, host, enabled, action)
    }
}
