/*
 * Loads a dynamic page and then the signed-in user's profile into Compose state. loadingState
 * covers only the page load and is cleared in finally, so a failed page load still clears it but
 * skips the user step. With no signed-in user, userState is left as it was, and a failed user
 * fetch stores null.
 */
package app.passenger.ui2

import androidx.compose.runtime.MutableState
import app.ride.DynamicPageRepository
import app.ride.UserRepository
import com.google.firebase.auth.FirebaseAuth
import com.seltetix.core.models.DynamicPage
import com.seltetix.core.models.User

internal class ProfileLoadLambda(
    val pageRepository: DynamicPageRepository,
    val pageId: String,
    val userRepository: UserRepository,
    val loadingState: MutableState<Boolean>,
    val pageState: MutableState<DynamicPage>,
    val userState: MutableState<User?>
) : SuspendLambda(2) {
    override suspend fun invoke() {
        loadingState.value = true
        try { pageState.value = pageRepository.loadDynamicPage(pageId) } finally { loadingState.value = false }
        val uid = FirebaseAuth.getInstance().currentUser?.uid ?: return
        userState.value = try { userRepository.getUser(uid) } catch (e: Exception) { null }
    }
}
