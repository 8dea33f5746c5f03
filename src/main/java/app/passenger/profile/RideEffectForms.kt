package app.passenger.profile

import androidx.compose.runtime.MutableState
import com.google.android.gms.maps.model.LatLng

/**
 * RideEffectLambda's kind 2 as PickupReadyCheckLambda builds it, with its states typed as they are held: the
 * route flag it raises, the four picked points and the point a tap fills.
 */
@Suppress("UNCHECKED_CAST")
fun RideEffectLambda(
    routeStatus: MutableState<Boolean>,
    first: MutableState<LatLng?>,
    second: MutableState<LatLng?>,
    third: MutableState<LatLng?>,
    fourth: MutableState<LatLng?>,
    target: MutableState<LatLng?>,
    kind: Int,
): RideEffectLambda = RideEffectLambda(routeStatus as MutableState<Any?>, first as MutableState<Any?>, second, third, fourth, target, kind)
