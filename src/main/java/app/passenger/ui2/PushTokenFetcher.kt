package app.passenger.ui2

import account.AccountUser
import kotlinx.coroutines.CoroutineScope
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.messaging.FirebaseMessaging
import platform.CoreApp
import app.ride.SuccessForwarder
import ride.TokenSaver
import app.ride.UserRepository
import tasks.TokenFetchRunnable
import tokens.TokenProvider

/**
 * Fetches the push token for the signed-in user and hands it to TokenSaver. When onUser is false,
 * or no user is signed in, nothing is fetched.
 */
class PushTokenFetcher(
    val onUser: Boolean,
    val onToken: CoroutineScope,
    val ingestionSource: UserRepository
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (onUser) {
            val currentUser = FirebaseAuth.getInstance().currentUser
            val userId: String? = if (currentUser != null) {
                (currentUser as AccountUser).info.uid
            } else {
                null
            }
            if (userId != null) {
                FirebaseMessaging.l
                // getInstance is called while holding a lock on the messaging class, so concurrent
                // callers get the same instance.
                val messaging = synchronized(FirebaseMessaging::class.java) {
                    FirebaseMessaging.getInstance(CoreApp.defaultInstance())
                }
                val tokenSource = messaging.b
                val task: Task<String>
                // A token provider, when present, supplies the token directly. Otherwise the fetch
                // runs on the messaging executor and the task is completed through completion.
                if (tokenSource != null) {
                    task = (tokenSource as TokenProvider).requestToken()
                } else {
                    // No token source available: fetch the token on the messaging executor
                    val completion = TaskCompletionSource<String>()
                    val fetch = TokenFetchRunnable(messaging, completion, 2)
                    messaging.g.execute(fetch)
                    task = completion.task
                }
                val saver = TokenSaver(onToken, ingestionSource, userId, 11)
                // Only success is forwarded. A failed fetch saves nothing and is not retried.
                task.addOnSuccessListener(SuccessForwarder(saver, 6))
            }
        }
    }
}
