/*
 * Submits the passenger's edited fare for the current ride, with loadingState raised for the whole
 * call. A failure shows a toast. Success switches the message and step to the custom-offer search.
 */
package app.passenger.ui2

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import app.ride.RideRepository
import com.seltetix.core.models.Ride
import com.toptaxi.passenger.R

internal class FareUpdateLambda(
    val loadingState: MutableState<Boolean>,
    val rideRepository: RideRepository,
    val ride: Ride?,
    val fareState: MutableState<Double>,
    val context: Context,
    val messageState: MutableState<Int>,
    val statusState: MutableState<RideSearchStep>
) : suspend () -> Unit {
    override suspend fun invoke() {
        loadingState.value = true
        val error: Throwable? = try {
            // A null ride throws here and is caught below, so it ends in the error toast like any
            // failed update.
            val id = ride!!.id
            val fare = fareState.value
            // The estimated fare has a floor of 1000, so 750.0 is sent as 1000.0 while 1500.0
            // passes unchanged.
            val estimated = ride.estimatedFare.coerceAtLeast(1000.0)
            rideRepository.updateOffer(id, fare, estimated, ride.isUrgent, ride.urgencyFee)
            null
        } catch (e: Throwable) { e }
        if (error != null) {
            val message = error.localizedMessage ?: context.getString(R.string.passenger_fare_update_error)
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        } else {
            messageState.value = R.string.passenger_searching_custom_offer_title
            statusState.value = RideSearchStep.SEARCHING
        }
        loadingState.value = false
    }
}
