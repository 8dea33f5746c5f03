package app.passenger.ui2

import android.content.Context
import android.widget.Toast
import app.ride.RideRepository
import com.seltetix.core.models.Ride
import com.toptaxi.passenger.R
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

class CancelRideEffect(
    private val rideRepository: RideRepository,
    private val ride: Ride,
    private val reason: String,
    private val context: Context,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Catches Throwable, except coroutine cancellation, which is rethrown. On any failure the captured ride
     * is put back as the active ride, undoing an optimistic clear, and a toast shows the error
     * text or a generic message.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            rideRepository.cancelRide(
                rideId = ride.id,
                reason = reason,
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            RideFlowCoordinator.updateActiveRide(ride)
            Toast.makeText(context, e.localizedMessage ?: (context.getString(R.string.passenger_ride_cancel_message)), Toast.LENGTH_SHORT).show()
        }
    }
}
