package listeners

import app.ride.FirestoreRefs
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.EventListener
import com.google.firebase.firestore.FirebaseFirestoreException

/**
 * Keeps a configuration document or collection listened to from startup, so that it stays in the
 * local cache: 1 aio_cards, 2 app_config/cancellation, 3 app_config/search_timeout,
 * 4 app_config/pickup_proximity. The search timeout also updates the delays in FirestoreRefs.
 */
class ConfigSnapshotListener<T>(private val kind: Int) : EventListener<T> {
    override fun onEvent(value: T?, error: FirebaseFirestoreException?) {
        if (kind != 3 || value !is DocumentSnapshot) return
        value.getLong("timeoutSeconds")?.let { FirestoreRefs.retryDelaySeconds.set(it) }
        value.getLong("maxTimeoutSeconds")?.let { FirestoreRefs.maxRetryDelaySeconds.set(it) }
    }
}
