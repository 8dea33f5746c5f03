package app.passenger.ui2

import app.ride.UserRepository
import com.seltetix.core.models.User

// Loads the user, or null when there is no id or the lookup fails.
suspend fun fetchUser(remoteData: UserRepository, ride: String?): User? {
// A null id skips the lookup entirely rather than querying with nothing.
if (ride == null) return null
// Any exception from the lookup becomes null, so callers cannot tell a failure from a missing
// user.
return runCatching {
remoteData.getUser(ride)
}.getOrNull()
}
