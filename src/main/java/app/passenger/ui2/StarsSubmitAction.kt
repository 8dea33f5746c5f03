package app.passenger.ui2

import androidx.compose.runtime.MutableState
import app.ride.LogisticsRepository
import kotlinx.coroutines.CoroutineScope

/**
 * Submits star rating + optional comment to [LogisticsRepository.rateShipment].
 *
 * @param onDone       Callback invoked after submission completes (success or error).
 * @param comment      User-typed rating comment; a blank comment is sent as null.
 * @param repository   Repository that receives the rating.
 * @param rideId       Ride being rated.
 * @param starsState   Current star selection.
 */
fun submitStarsEffect(
    onDone: () -> Unit,
    comment: MutableState<String>,
    repository: LogisticsRepository,
    rideId: String,
    starsState: MutableState<Int>,
): suspend CoroutineScope.() -> Unit = {
    val commentText = comment.value.ifBlank { null }
    runCatching {
        // Any failure is swallowed, so onDone always runs whether or not the rating was saved.
        repository.rateShipment(rideId, starsState.value, commentText)
    }
    onDone()
}
