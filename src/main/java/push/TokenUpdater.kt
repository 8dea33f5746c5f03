package push

import app.passenger.ui2.updateFcmToken
import app.ride.UserRepository
import kotlinx.coroutines.CoroutineScope

/** Stores a refreshed messaging token on the signed-in user's document. */
fun TokenUpdater(uid: String, token: String): suspend CoroutineScope.() -> Unit = {
    updateFcmToken(UserRepository(), uid, token)
}
