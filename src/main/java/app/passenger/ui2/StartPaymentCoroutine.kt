/*
 * Runs as a coroutine body that sends a passenger's custom fare and tip for a ride through the
 * payment repository, with a loading flag set around the call. On success the screen title
 * switches to the custom-offer search state, and failures other than cancellation are shown as a
 * short toast.
 */
package app.passenger.ui2

import android.content.Context
import android.widget.Toast
import app.ride.PaymentRepository
import com.seltetix.core.models.Ride
import com.toptaxi.passenger.R
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

internal class StartPaymentCoroutine(
    private val loading: MutableState<Boolean>,
    private val repository: app.ride.PaymentRepository,
    private val ride: Ride,
    private val fare: Double,
    private val tipAmount: Double,
    private val context: Context,
    private val titleState: MutableState<Int?>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        loading.value = true
        try {
            // The base fare sent is the ride's estimate, but never below 1000.0: an estimate of
            // 750.0 goes out as 1000.0, while 1200.0 is sent unchanged.
            repository.updateOffer(
                rideId = ride.id,
                baseFareIqd = ride.estimatedFare.coerceAtLeast(1000.0),
                newFareIqd = fare,
                isOnline = true,
                tipIqd = tipAmount
            )
            titleState.value = R.string.passenger_searching_custom_offer_title
        } catch (error: CancellationException) {
            // Cancellation clears the flag and is rethrown, so the coroutine ends as cancelled
            // without showing an error toast.
            loading.value = false
            throw error
        } catch (error: Throwable) {
            // An error with no localized message falls back to the generic fare-update error
            // string.
            val feedback = error.localizedMessage ?: context.getString(R.string.passenger_fare_update_error)
            Toast.makeText(context, feedback, Toast.LENGTH_SHORT).show()
        }
        // The title switches to the custom-offer search only after a successful update.
        loading.value = false
    }
}
