/*
 * Fetches a user by id from the repository, then copies the user, their saved locations and
 * possibly a wallet payment type into the given states. A null userId skips loading entirely and
 * leaves all states untouched.
 */
package app.passenger.ui2

import androidx.compose.runtime.MutableState
import app.ride.UserRepository
import com.seltetix.core.models.PaymentType
import com.seltetix.core.models.User
import kotlinx.coroutines.CoroutineScope

class UserDataLoader(
    private val userRepository: UserRepository,
    private val userState: MutableState<User?>,
    private val savedLocationsState: MutableState<List<SavedLocationDto>>,
    private val paymentTypeState: MutableState<PaymentType?>,
    private val userId: String?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val uid = userId ?: return
        try {
            // If this call throws, none of the states are changed.
            val user = userRepository.getUser(uid)
            userState.value = user
            // A null user, or one with no saved locations, yields an empty list.
            savedLocationsState.value = user?.savedLocations.orEmpty()
            // A default wallet payment method preselects the wallet payment type
            if (user?.paymentMethods?.any { it.isDefault && it.type == PaymentType.wallet } == true) {
                // paymentTypeState is only ever set to wallet here and is never cleared, so an
                // existing selection stays when no default wallet method exists.
                paymentTypeState.value = PaymentType.wallet
            }
        } catch (e: Exception) {
            // Load errors are ignored
        }
    }
}
