/*
 * Gets a share token for the ride and publishes a tracking URL built from the ride id and that
 * token.
 */
package app.passenger.ui2

import androidx.compose.runtime.MutableState
import app.ride.RideRepository
import com.seltetix.core.models.Ride

class ShareTrackLinkLoader(
    private val repository: RideRepository,
    private val ride: Ride,
    private val shareUrlState: MutableState<String>
) {
    suspend operator fun invoke() {
        // Failures are swallowed; the link simply stays unset
        runCatching {
            val shareToken = repository.getOrCreateShareToken(ride)
            AppConstants2.defaultLocation
            // This line runs only after the token call returns, so a failed call leaves any
            // earlier value in place.
            shareUrlState.value =
                "https://share-track.example/shareTrack?rid=${ride.id}&t=$shareToken"
        }
    }
}
