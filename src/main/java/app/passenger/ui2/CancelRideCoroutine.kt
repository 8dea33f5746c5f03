/*
 * Cancels a ride on the server on behalf of the passenger. If that call fails for any reason other
 * than coroutine cancellation, the ride is written back to ActiveRideStore and a short toast is
 * shown. Cancellation is rethrown, so the launching scope still stops normally.
 */
package app.passenger.ui2

import android.content.Context
import android.widget.Toast
import app.ride.RideRepository
import com.seltetix.core.models.Ride
import com.toptaxi.passenger.R
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class CancelRideCoroutine(val ride: Ride, val authToken: String, val context: Context) : suspend (CoroutineScope) -> Unit {
    /** The form a launch is handed (MultiLambda kind 8: the ride, the reason); the continuation is the launch's own. */
    constructor(ride: Ride, reason: String, context: Context, continuation: Continuation<*>?) : this(ride, reason, context)

    override suspend fun invoke(scope: CoroutineScope) {
        runCatching {
            RideRepository().cancelRide(ride.id, authToken, "passenger")
        }.onFailure { error ->
            if (error is CancellationException) throw error
            // On a non-cancellation failure, the ride is stored again as the active ride before
            // the user is told.
            ActiveRideStore.updateActiveRide(ride)
            // Falls back to the string resource when the exception carries no localized message.
            val message = error.localizedMessage ?: context.getString(R.string.passenger_ride_cancel_message)
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        }
    }
}
