package app.payment

import android.content.Context
import app.ride2.GeoUtils
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.maps.model.LatLng
import com.toptaxi.passenger.R
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Requires the pickup and drop to be two different real points (otherwise it throws with a message
 * the booking shows), then refreshes the device position (kept as the last map position).
 */
suspend fun validateRideLocations(
    context: Context,
    locationClient: FusedLocationProviderClient,
    hasLocationPermission: Boolean,
    pickup: LatLng,
    drop: LatLng,
) {
    val real = { p: LatLng -> p.latitude in -90.0..90.0 && p.longitude in -180.0..180.0 && (p.latitude != 0.0 || p.longitude != 0.0) }
    require(real(pickup) && real(drop) && pickup != drop) { context.getString(R.string.passenger_location_details_unavailable) }
    suspendCancellableCoroutine { continuation ->
        GeoUtils.requestCurrentLocation(context, locationClient, hasLocationPermission) { if (continuation.isActive) continuation.resume(it) }
    }
}
