/*
 * Sends the rating and feedback, records them on the active ride, then clears the completed and
 * active rides and reactivates ride search.
 */
package app.passenger.ui2

import androidx.compose.runtime.MutableState
import app.ride.RideRepository
import com.seltetix.core.models.Ride

private suspend fun saveRideNotes(
    repository: RideRepository,
    rideId: String,
    notesState: MutableState<Set<String>>,
    titleState: MutableState<String>,
    priceState: MutableState<Int>
) {
    // Notes are joined with "، ", then the trimmed free text follows on a new line; blank parts
    // are dropped and an empty result becomes null. For example, notes {A, B} and title " x " give
    // "A، B\nx".
    val feedback: String? = listOf(
        notesState.value.joinToString("، "),
        titleState.value.trim()
    ).filter { it.isNotBlank() }.joinToString("\n").ifBlank { null }
    // Submission failures are swallowed, so the steps below still run.
    runCatching {
        repository.submitRating(rideId, priceState.value, feedback)
    }
    // Copies the rating and feedback onto the active ride just before it is cleared two steps
    // later.
    RideFlowCoordinator.activeRideFlow.value?.let { current ->
        RideFlowCoordinator.updateActiveRide(current.copy(rating = priceState.value, comment = feedback))
    }
    RideFlowCoordinator.completedRideState.value = null
    RideFlowCoordinator.updateActiveRide(null)
    RideFlowCoordinator.setRideSearchActive()
}

/** The rating's submit (the rating screen, RewardContent): [saveRideNotes] launched with the screen's choices. */
class SaveRideNotesLambda(
    private val repository: RideRepository,
    private val rideId: String,
    private val notesState: MutableState<Set<String>>,
    private val titleState: MutableState<String>,
    private val priceState: MutableState<Int>,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = saveRideNotes(repository, rideId, notesState, titleState, priceState)
}
