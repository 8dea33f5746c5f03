/*
 * Collects the NotificationByIdFlow built from the current ride's id and repository into a
 * RideStream made with 5, that id and onResult; load returns at once when there is no ride or id.
 */
package app.passenger.ui2

import androidx.compose.runtime.MutableState
import app.flow.RideStream
import app.ride.NotificationByIdFlow
import app.ride.RideRepository
import app.runtime.RideSelector
import com.seltetix.core.models.Ride

private class RideLoader(
    private val state: MutableState<Ride?>,
    private val repository: RideRepository,
    private val onResult: RideSelector
) {
    suspend fun load() {
        val currentId = state.value?.id ?: return
        NotificationByIdFlow(currentId, repository)()
            .collect(RideStream(5, currentId, onResult))
    }
}
