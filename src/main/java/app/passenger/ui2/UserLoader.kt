/*
 * Loads a passenger profile once through the use case, then keeps userState in step with the
 * repository's document flow. A null userId does nothing. A fetch error is stored in errorState
 * but does not stop the collection, and loadingState turns false when the flow emits.
 */
package app.passenger.ui2

import androidx.compose.runtime.MutableState
import app.ride.FetchUserUseCase
import app.ride.PassengerProfileRewardConfig
import app.ride.UserRepository
import kotlinx.coroutines.flow.collectLatest

class UserLoader(
    private val userId: String?,
    private val userRepository: UserRepository,
    private val loadingState: MutableState<Boolean>,
    private val fetchUserUseCase: FetchUserUseCase,
    private val userResultState: MutableState<PassengerProfileRewardConfig?>,
    private val errorState: MutableState<String?>,
    private val userState: MutableState<Any?>
) {
    suspend operator fun invoke() {
        if (userId == null) return
        try {
            loadingState.value = true
            val result = fetchUserUseCase()
            userResultState.value = result
        } catch (e: Throwable) {
            errorState.value = e.localizedMessage
        }

        // collectLatest suspends for as long as the flow stays active, so this call does not
        // return while the document is being observed.
        userRepository.documentFlow(userId).collectLatest {
            userState.value = it
            loadingState.value = false
        }
    }

}
