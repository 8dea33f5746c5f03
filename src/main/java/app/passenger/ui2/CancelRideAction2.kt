package app.passenger.ui2

import android.content.Context
import android.widget.Toast
import app.ride.RideRepository
import com.seltetix.core.models.Ride
import com.toptaxi.passenger.R
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

/**
 * SeniorModeHandler kind 3's task: the ride is cancelled as the passenger with the reason (a null
 * reason as "Passenger cancelled", as the local copy records it). On a failure the store gets the
 * ride back, and, where the ride had been cleared before any driver took it, its request too; the
 * error is shown.
 * guess: rideParams, read before the clear, is what the failure puts back.
 */
class CancelRideAction2(
    private val clearedLocally: Boolean,
    private val ride: Ride,
    private val reason: String?,
    private val rideParams: RideRequestParams?,
    private val context: Context,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            RideRepository().cancelRide(ride.id, reason ?: "Passenger cancelled", "passenger")
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            if (clearedLocally) RideFlowCoordinator.rideParamsState.tryEmit(rideParams)
            RideFlowCoordinator.updateActiveRide(ride)
            Toast.makeText(context, e.localizedMessage ?: context.getString(R.string.passenger_ride_cancel_message), Toast.LENGTH_SHORT).show()
        }
    }
}
