/*
 * Moves a map marker in a straight line between two coordinates as an animator advances, mirroring
 * each drawn point into its holder.
 */
package app.passenger.ui2

import android.animation.ValueAnimator
import org.maplibre.android.annotations.Marker
import org.maplibre.android.geometry.LatLng

internal class MarkerAnimationListener(
    private val startPoint: LatLng,
    private val endPoint: LatLng,
    private val marker: Marker,
    private val owner: PassengerActiveRideMapHolder,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // Assumes a float animator; an animated value of any other type throws here.
        val fraction = animation.animatedValue as Float
        // Start latitude 10, end 20 and fraction 0.25 give 12.5.
        val interpolatedLatitude = startPoint.latitude + (endPoint.latitude - startPoint.latitude) * fraction
        val interpolatedLongitude = startPoint.longitude + (endPoint.longitude - startPoint.longitude) * fraction
        val interpolatedPoint = LatLng(interpolatedLatitude, interpolatedLongitude)
        marker.position = interpolatedPoint
        owner.markerPosition = interpolatedPoint
    }
}
