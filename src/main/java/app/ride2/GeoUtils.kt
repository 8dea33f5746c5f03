/*
 * Obtains the device location through the fused location client, preferring a fresh fix and
 * falling back to the last known one. Each non-null result is saved to preferences before it
 * reaches the caller. Failures and missing permission end in a null result rather than an
 * exception. The one exception is the (Double, Double) overload, which drops null.
 * saveLastLocation is the shared sink that the success paths end in. distanceKm is a separate
 * great-circle distance helper.
 */
package app.ride2

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.Priority
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tasks.CancellationTokenSource
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

internal object GeoUtils {

    @JvmStatic
    @SuppressLint("MissingPermission")
    fun requestCurrentLocation(
        context: Context,
        fusedLocation: FusedLocationProviderClient,
        hasLocationPermission: Boolean,
        onResult: (LatLng?) -> Unit,
    ) {
        // Goes on only when the caller's flag is true and fine or coarse permission is granted at
        // runtime. Otherwise null is reported at once.
        if (
            !hasLocationPermission ||
            (
                ContextCompat.checkSelfPermission(
                    context,
                    android.Manifest.permission.ACCESS_FINE_LOCATION,
                ) != PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(
                        context,
                        android.Manifest.permission.ACCESS_COARSE_LOCATION,
                    ) != PackageManager.PERMISSION_GRANTED
                )
        ) {
            onResult(null)
            return
        }

        val cancellationTokenSource = CancellationTokenSource()
        try {
            // Fine permission allows a high-accuracy request. With only coarse permission, a
            // balanced-power request is made.
            val priority =
                if (
                    ContextCompat.checkSelfPermission(
                        context,
                        android.Manifest.permission.ACCESS_FINE_LOCATION,
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    Priority.PRIORITY_HIGH_ACCURACY
                } else {
                    Priority.PRIORITY_BALANCED_POWER_ACCURACY
                }
            // A non-null fix goes through saveLastLocation, so it is stored before onResult sees
            // it.
            fusedLocation.getCurrentLocation(
                priority,
                cancellationTokenSource.token,
            )
                .addOnSuccessListener { loc ->
                    // Without a fresh fix, fall back to the last known location.
                    if (loc != null) {
                        saveLastLocation(context, onResult, LatLng(loc.latitude, loc.longitude))
                    } else {
                        fetchLastLocation(fusedLocation, onResult, context)
                    }
                }
                .addOnFailureListener {
                    // A failed request takes the same last-known fallback as a null fix. If that
                    // fails too, fetchLastLocation reports null.
                    fetchLastLocation(fusedLocation, onResult, context)
                }
        } catch (e: SecurityException) {
            // A SecurityException from the client is reported as null instead of propagating.
            onResult(null)
        }
    }

    /**
     * The form that hands on latitude and longitude of a known position: forceRefresh asks a fresh fix,
     * else the last known location is used and a fresh fix only when there is none.
     */
    fun requestCurrentLocation(
        context: Context,
        fusedClient: FusedLocationProviderClient,
        forceRefresh: Boolean,
        onResult: (Double, Double) -> Unit,
    ) {
        // Wraps the two-number callback so that a null point never reaches onResult. In that case
        // the caller gets no call at all.
        val handOn: (LatLng?) -> Unit = { it?.let { point -> onResult(point.latitude, point.longitude) } }
        if (forceRefresh) {
            // Passes true as the permission flag, which leaves the runtime permission checks as
            // the only gate.
            requestCurrentLocation(context, fusedClient, true, handOn)
        } else {
            // handOn returns Unit, so the elvis branch runs only when the last location is null.
            // Only then is a fresh fix requested.
            fetchLastLocation(fusedClient, { it?.let(handOn) ?: requestCurrentLocation(context, fusedClient, true, handOn) }, context)
        }
    }

    @SuppressLint("MissingPermission")
    fun fetchLastLocation(
        fusedLocation: FusedLocationProviderClient,
        onResult: (LatLng?) -> Unit,
        context: Context,
    ) {
        try {
            // A null last location is still reported. Only a non-null one is saved.
            fusedLocation.lastLocation
                .addOnSuccessListener { loc ->
                    val latLng = loc?.let {
                        LatLng(it.latitude, it.longitude)
                    }
                    saveLastLocation(context, onResult, latLng)
                }
                .addOnFailureListener {
                    onResult(null)
                }
        } catch (e: SecurityException) {
            onResult(null)
        }
    }

    fun saveLastLocation(
        context: Context,
        onResult: (LatLng?) -> Unit,
        latLng: LatLng?,
    ) {
        if (latLng != null) {
            // Each double is stored as its raw bits in a Long entry, so nothing is lost and
            // reading it back needs Double.fromBits.
            context
                .getSharedPreferences("passenger_prefs", Context.MODE_PRIVATE)
                .edit()
                .putLong("passenger.lastMap.lat", latLng.latitude.toBits())
                .putLong("passenger.lastMap.lng", latLng.longitude.toBits())
                .apply()
        }
        // Runs for null too, so every completed lookup reaches the caller.
        onResult(latLng)
    }

    /** The same request for a caller that holds the location client typed Any. */
    fun requestCurrentLocation(context: Context, fusedLocation: Any, hasLocationPermission: Boolean, onResult: (LatLng?) -> Unit) =
        requestCurrentLocation(context, fusedLocation as FusedLocationProviderClient, hasLocationPermission, onResult)

    fun distanceKm(from: LatLng, to: LatLng): Double {
        val lat1 = from.latitude
        val lng1 = from.longitude
        val lat2 = to.latitude
        val lng2 = to.longitude
        // This is the haversine formula with a mean Earth radius of 6371 km. One degree of
        // latitude along a meridian gives dLat 0.01745 rad, a 7.6e-5, c 0.01745 and about 111.2
        // km.
        val r = 6371.0
        val dLat = Math.toRadians(lat2 - lat1)
        val dLng = Math.toRadians(lng2 - lng1)
        val a =
            sin(dLat / 2) * sin(dLat / 2) +
                cos(Math.toRadians(lat1)) * cos(Math.toRadians(lat2)) *
                sin(dLng / 2) * sin(dLng / 2)
        val c = 2 * atan2(sqrt(a), sqrt(1 - a))
        return r * c
    }

    /** A fix that came in, stored and reported (DispatchLambda's cached-location path): saveLastLocation. */
    fun deliverLocation(context: Context, onResult: (LatLng?) -> Unit, latLng: LatLng?) = saveLastLocation(context, onResult, latLng)

    /** A request that could not start: the last known location instead (DispatchLambda's last kind): fetchLastLocation. */
    fun handleLocationFailure(fusedLocation: FusedLocationProviderClient, onResult: (LatLng?) -> Unit, context: Context) =
        fetchLastLocation(fusedLocation, onResult, context)
}
