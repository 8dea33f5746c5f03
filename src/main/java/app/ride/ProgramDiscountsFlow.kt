/*
 * Keeps a Firestore listener on the program discounts document and feeds each snapshot, parsed by
 * DiscountSnapshotListener, into the given producer. The function at the bottom wraps this in
 * callbackFlow, so every collector registers its own listener.
 */
package app.ride

import app.firebase.FirestoreProvider
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * Observes app_config/program_discounts.
 */
class ProgramDiscountsFlow(
    private val host: ProducerScope<FeesConfig>,
    private val discountService: RideFlowFactory,
) {
    suspend fun observe() {
        val listener = FirestoreProvider.db()
            .collection("app_config")
            .document("program_discounts")
            .addSnapshotListener(DiscountSnapshotListener(host, discountService, DiscountSnapshotListener.MODE_PROGRAM))
        // Suspends until the flow is cancelled or closed, then detaches the listener. Without
        // this, callbackFlow would fail once the block returned.
        host.awaitClose { listener.remove() }
    }
}

/** app_config/program_discounts, live. */
fun programDiscountsFlow(discountService: RideFlowFactory): Flow<FeesConfig> =
    callbackFlow { ProgramDiscountsFlow(this, discountService).observe() }
