package app.passenger.ui2

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import app.ride.RideRepository
import app.ride.RideResult
import com.seltetix.core.models.Ride
import kotlinx.coroutines.CoroutineScope

/**
 * RideScreenLambda kind 1: the ride's fare is offered at [fare] (its minimum and urgency kept);
 * [onResult] gets the ride as offered, or null after a failure, which a toast tells with the
 * error's text or [errorText]. [sending] is set while the offer is on its way.
 */
class RequestRideAction(
    private val sending: MutableState<Boolean>,
    private val repository: RideRepository,
    private val ride: Ride,
    private val fare: Double,
    private val errorText: String,
    private val onResult: (RideResult?) -> Unit,
    private val context: Context,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        sending.value = true
        val result = runCatching {
            repository.updateOffer(ride.id, fare, ride.minimumFare, ride.isUrgent, ride.urgencyFee)
            ride.copy(offeredFare = fare)
        }
        sending.value = false
        result.onFailure { Toast.makeText(context, it.localizedMessage ?: errorText, Toast.LENGTH_SHORT).show() }
        onResult(result.getOrNull())
    }
}
