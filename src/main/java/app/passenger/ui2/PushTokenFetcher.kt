/*
 * When onUser is true and FirebaseAuth has a signed-in user, requests the Firebase Messaging token
 * and registers a SuccessForwarder around a TokenSaver bound to that user's uid. invoke does not
 * wait for the token and returns once the listener is registered. With onUser false or no
 * signed-in user, it does nothing.
 */
package app.passenger.ui2

import kotlinx.coroutines.CoroutineScope
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.messaging.FirebaseMessaging
import app.ride.SuccessForwarder
import ride.TokenSaver
import app.ride.UserRepository

class PushTokenFetcher(
    val onUser: Boolean,
    val onToken: CoroutineScope,
    val ingestionSource: UserRepository
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (onUser) {
            val currentUser = FirebaseAuth.getInstance().currentUser
            val userId: String? = if (currentUser != null) {
                currentUser.uid
            } else {
                null
            }
            if (userId != null) {
                val task: Task<String> = FirebaseMessaging.getInstance().token
                val saver = TokenSaver(onToken, ingestionSource, userId, 11)
                task.addOnSuccessListener(SuccessForwarder(saver, 6))
            }
        }
    }
}
