/*
 * For a completed ride, shows a completion banner asking for a rating. It returns to ride search
 * after 900 ms only when the ride is already rated or its id is blank.
 */
package app.passenger.ui2

import android.content.Context
import com.seltetix.core.models.Ride
import com.seltetix.core.models.RideStatus
import com.toptaxi.passenger.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class RideCompletedEffect(
    private val ride: Ride,
    private val context: Context,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Any other status does nothing.
        if (ride.status == RideStatus.completed) {
            RideFlowCoordinator.showBanner(
                type = RideProgress.completed,
                title = context.getString(R.string.passenger_active_completed),
                subtitle = context.getString(R.string.passenger_rating_subtitle),
            )
            // An unrated ride with a real id keeps the banner up for rating.
            if (ride.rating != null || ride.id.isBlank()) {
                delay(900)
                RideFlowCoordinator.setRideSearchActive()
            }
        }
    }
}
