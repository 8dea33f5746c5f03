/*
 * Fetches the ride's user into state.
 */
package app.passenger.ui2

import app.ride.UserRepository
import com.seltetix.core.models.Ride
import com.seltetix.core.models.User
import androidx.compose.runtime.MutableState

private suspend fun loadRider(
    repository: UserRepository,
    ride: Ride,
    userState: MutableState<User?>
) {
    // Any failure sets the state to null instead of propagating.
    userState.value = runCatching { repository.getUser(ride.userId ?: "") }.getOrNull()
}
