/*
 * Mirrors the program discounts flow for the service discounts document, using MODE_SERVICE
 * parsing to produce ServiceDiscountConfig values. Each collection of serviceDiscountsFlow opens
 * its own snapshot listener.
 */
package app.ride

import app.firebase.FirestoreProvider
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * Observes pricing_config/service_discounts.
 */
class ServiceDiscountsFlow(
    private val host: ProducerScope<ServiceDiscountConfig>,
    private val discountService: RideFlowFactory,
) {
    suspend fun observe() {
        val listener = FirestoreProvider.db()
            .collection("pricing_config")
            .document("service_discounts")
            .addSnapshotListener(DiscountSnapshotListener(host, discountService, DiscountSnapshotListener.MODE_SERVICE))
        // Keeps the producer open for as long as it is collected. Removing the registration on
        // close stops Firestore from delivering further snapshots.
        host.awaitClose { listener.remove() }
    }
}

/** pricing_config/service_discounts, live. */
fun serviceDiscountsFlow(discountService: RideFlowFactory): Flow<ServiceDiscountConfig> =
    callbackFlow { ServiceDiscountsFlow(this, discountService).observe() }
