/*
 * Confirms payment for a ride and hands the updated ride to RideFlowCoordinator on success. On
 * failure it clears the loading flag and shows a short toast.
 */
package app.passenger.ui2

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import app.ride.RideRepository
import com.seltetix.core.models.Ride

class RideLoadAction(
    private val rideRepository: RideRepository,
    private val ride: Ride,
    private val context: Context,
    private val loadingState: MutableState<Boolean>
) {
    suspend operator fun invoke() {
        val result = runCatching { rideRepository.confirmPayment(ride) }
        result.onSuccess { updated ->
            RideFlowCoordinator.updateActiveRide(updated)
        }
        val error = result.exceptionOrNull()
        if (error != null) {
            loadingState.value = false
            // When the error has no localized message, the toast falls back to the string resource
            // for a failed payment.
            val message = error.localizedMessage
                ?: context.getString(com.toptaxi.passenger.R.string.passenger_payment_error_failed)
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        }
    }
}
