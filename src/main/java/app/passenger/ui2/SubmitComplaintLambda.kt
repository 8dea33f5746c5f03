/*
 * Builds a Complaint from the ride and the form states and sends it through the repository. The
 * outcome is reported by writing the success, error and loading states.
 */
package app.passenger.ui2

import androidx.compose.runtime.MutableState
import app.ride.ComplaintRepository
import com.seltetix.core.models.Complaint
import com.seltetix.core.models.Ride

/** Submits a complaint for the ride, clears the form on success and shows [errorText] on failure. */
internal class SubmitComplaintLambda(
    val ride: Ride,
    val fallbackUserId: String?,
    val complaintApi: ComplaintRepository,
    val errorText: String,
    val reasonState: MutableState<String>,
    val commentState: MutableState<String>,
    val successState: MutableState<Boolean>,
    val errorState: MutableState<String?>,
    val loadingState: MutableState<Boolean>,
) {
    suspend operator fun invoke() {
        try {
            // The passenger id comes from the ride first, then from fallbackUserId when the ride
            // has none.
            val complaint = Complaint(
                id = "",
                rideId = ride.id,
                driverId = ride.driverId ?: "",
                passengerId = ride.userId ?: fallbackUserId ?: "",
                type = reasonState.value,
                description = commentState.value.trim().toString(),
            )
            complaintApi.submit(complaint)
            successState.value = true
            // The form is cleared only after submit returns normally, so a failed submission keeps
            // the entered reason and comment.
            reasonState.value = ""
            commentState.value = ""
        } catch (e: Exception) {
            errorState.value = errorText
        } finally {
            // Loading is reset on both success and failure, so the form never stays in the loading
            // state after a call.
            loadingState.value = false
        }
    }
}
