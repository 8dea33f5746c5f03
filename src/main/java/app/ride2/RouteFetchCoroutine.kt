package app.ride2

import android.content.Context
import app.payment.validateRideLocations
import com.google.android.gms.maps.model.LatLng
import booking.BookingListener

private class RouteFetchCoroutine(
    private val context: Context,
    private val listener: BookingListener,
    private val withRoute: Boolean,
    private val pickupLatLng: LatLng,
    private val dropLatLng: LatLng
) {
    /**
     * Checks the pickup and drop points and reports the outcome to the listener; withRoute is
     * passed through unchanged.
     */
    suspend fun invoke() {
        validateRideLocations(context, listener, withRoute, pickupLatLng, dropLatLng)
    }
}
