package app.ride

import com.google.firebase.firestore.A_2
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

// Producer block that listens to active ads until the flow is closed.
fun activeStatusFlow(owner: AdsRepository): suspend ProducerScope<*>.() -> Unit = {
    val registration = owner.adsRef.j("Active", "status")
        .f(A_2.DESCENDING)
        .a(FirestoreResultListener(this, 0))
    awaitClose(ListenerHandle(registration, 0))
}
