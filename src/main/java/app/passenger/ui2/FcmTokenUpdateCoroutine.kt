package app.passenger.ui2

import app.ride.UserRepository
import kotlinx.coroutines.tasks.await

// Stores the device's FCM token on the user's document; failures are ignored.
internal suspend fun updateFcmToken(repo: UserRepository, uid: String, token: String?) {
    try {
        val ref = repo.usersCollection.document(uid)
        // A null token throws here and is swallowed by the catch, so nothing is written.
        ref.update("fcmToken", token!!).await()
    } catch (e: Exception) {
    }
}
