/*
 * Resets a map holder after a new style finishes loading, for one of three ride screens chosen by
 * kind. onMapReady first registers marker icons with the new style. It then casts target to the
 * holder type that matches kind, records the style URI and drops every cached source, layer, id
 * and marker reference. Finally it calls onReset and then onLoaded.
 */
package app.passenger.ui2

import android.content.Context

class MapStyleCallback(
    @JvmField val context: Context,
    @JvmField val target: Any?,
    @JvmField val onReset: Function0<*>,
    @JvmField val onLoaded: Function0<*>,
    @JvmField val kind: Int,
) {
    /**
     * target must match kind: 0 needs a PassengerMapHolder, 1 needs a
     * PassengerActiveRideMapHolder, and any other value needs a PassengerTrackingMapHolder. A
     * mismatched or null target throws at the cast.
     */
    fun onMapReady(style: org.maplibre.android.maps.Style) {
        // Icons are added before the when, so the new style gets them whichever holder is reset.
        MarkerIcons.addToStyle(style, context)
        when (kind) {
            0 -> {
                val h = target as PassengerMapHolder
                h.styleUri = "asset://mapstyles/TaxiMapLight.json"
                h.routeSource = null
                h.routeLayer = null
                h.markerSource = null
                h.markerLayer = null
                h.sourceIds.clear()
                h.layerIds.clear()
                h.pickupMarker = null
                h.dropoffMarker = null
                h.driverMarker = null
                onReset()
                onLoaded()
            }
            1 -> {
                val h = target as PassengerActiveRideMapHolder
                h.styleUri = "asset://mapstyles/TaxiMapLight.json"
                h.routeSource = null
                h.routeLayer = null
                h.routeCasingLayer = null
                // The animator is cancelled before its reference is dropped, so it is stopped
                // rather than only forgotten.
                h.routeAnimator?.cancel()
                h.routeAnimator = null
                h.animatedRoute = null
                h.sourceIds.clear()
                h.layerIds.clear()
                h.driverSource = null
                h.driverLayer = null
                h.pickupMarker = null
                h.dropoffMarker = null
                h.driverMarker = null
                onReset()
                onLoaded()
            }
            else -> {
                val h = target as PassengerTrackingMapHolder
                h.styleUri = "asset://mapstyles/TaxiMapLight.json"
                h.routeSource = null
                h.routeLayer = null
                h.driverSource = null
                h.driverLayer = null
                h.pickupMarker = null
                h.dropoffMarker = null
                h.driverMarker = null
                onReset()
                onLoaded()
            }
        }
    }
}
