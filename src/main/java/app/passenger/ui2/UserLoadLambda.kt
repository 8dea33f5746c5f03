/*
 * Puts the given user into userState and then sets loadingState to false.
 */
package app.passenger.ui2

import androidx.compose.runtime.MutableState
import com.seltetix.core.models.User

class UserLoadLambda(
    private val userState: MutableState<User?>,
    private val loadingState: MutableState<Boolean>
) {
    suspend operator fun invoke(user: User) {
        userState.value = user
        loadingState.value = false
    }
}
