/*
 * A single callback type whose kind decides how one input is adapted before it reaches the next
 * callback. Kinds 0 to 3 clean text or read focus state. Kinds 4 to 13 turn favourites, rides,
 * shipments and saved places into route strings, ride events or place results. Any other kind
 * forwards a non-null LatLng. Most kinds return Unit. Kind 7 returns next's own result, and kind
 * 13 returns null when the place has no location.
 */
package app.passenger.ui2

import app.payment.StringUtils
import com.google.android.gms.maps.model.LatLng
import com.seltetix.core.models.Ride
import com.seltetix.core.models.RideStatus
import com.seltetix.core.models.SavedLocation
import com.seltetix.core.models.Shipment

class StepSelectionEvent(
    private val kind: Int,
    private val next: ((Any?) -> Any?)?
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val safe = StringUtils.asList(p1 as String)
                next!!.invoke(safe)
            }
            1 -> {
                // Only digits survive, so "(555) 12-34" becomes "5551234" before
                // StringUtils.asList wraps it.
                val digits = (p1 as String).filter { it.isDigit() }
                next!!.invoke(StringUtils.asList(digits))
            }
            2 -> {
                // Digits and dots are kept, so "12,5.0 km" becomes "125.0". Repeated dots are not
                // collapsed.
                next!!.invoke((p1 as String).filter { it.isDigit() || it == '.' })
            }
            3 -> {
                next!!.invoke((p1 as androidx.compose.ui.focus.FocusState).hasFocus)
            }
            4 -> {
                val favorite = p1 as FavoriteRoute
                // The ride flow is prefilled with the favourite's pickup and destination before
                // the app navigates home.
                RideFlowCoordinator.emitRideEvent(
                    RoutePrefill(
                        favorite.pickupLatitude,
                        favorite.pickupLongitude,
                        favorite.pickupAddress,
                        favorite.destinationLatitude,
                        favorite.destinationLongitude,
                        favorite.destinationAddress
                    )
                )
                next!!.invoke("home")
            }
            5 -> {
                val target = p1 as String
                next!!.invoke(if (target == "home") "aio" else target)
            }
            6 -> next!!.invoke("rides/detail/${p1 as String}")
            7 -> return next!!.invoke(p1)
            8 -> next?.invoke("rides/detail/${(p1 as Ride).id}")
            9 -> {
                val ride = p1 as Ride
                // Searching, assigned and picked-up rides store the ride and reopen driver search.
                // The en-route through arrived-at-destination states store the ride and open the
                // active-ride screen. Completed and cancelled rides open their detail page without
                // touching the active ride. Any other status does nothing.
                when (ride.status) {
                    RideStatus.SEARCHING, RideStatus.ASSIGNED, RideStatus.PICKED_UP -> {
                        RideFlowCoordinator.updateActiveRide(ride)
                        next?.invoke("findDriver")
                    }
                    RideStatus.EN_ROUTE_FOR_PICKUP, RideStatus.ARRIVED_AT_PICKUP, RideStatus.IN_PROGRESS,
                    RideStatus.EN_ROUTE_TO_DESTINATION, RideStatus.ARRIVED_AT_DESTINATION -> {
                        RideFlowCoordinator.updateActiveRide(ride)
                        next?.invoke("activeRide")
                    }
                    RideStatus.COMPLETED, RideStatus.CANCELLED -> next?.invoke("rides/detail/${ride.id}")
                    else -> Unit
                }
            }
            10 -> HistoryScreens.openRide(p1 as Ride, isLongPress = false, next)
            11 -> HistoryScreens.openRide(p1 as Ride, isLongPress = true, next)
            12 -> next?.invoke("logistics/detail/${(p1 as Shipment).id}")
            13 -> {
                val saved = p1 as SavedLocation
                // A saved place without a location is skipped, and null is returned instead of
                // Unit.
                val loc = saved.location ?: return null
                val title = saved.title
                // A blank title falls back to the address, and the id gets a "saved_" prefix so it
                // can be told apart from other place ids.
                next!!.invoke(PlaceResult("saved_${saved.id}", if (title.isBlank()) loc.address else title, loc.address, loc.coordinate.latitude, loc.coordinate.longitude))
            }
            else -> {
                (p1 as LatLng?)?.let { next!!.invoke(it) }
            }
        }
        return Unit
    }
}
