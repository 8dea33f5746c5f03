/*
 * Streams driver documents whose status equals "available", at most limit of them, into a producer
 * scope. A snapshot listener is attached to the query, and the registration goes to the cleanup
 * object once the channel closes.
 */
package app.ride

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

class AvailablePromosLambda(
    private val driverRefs: DriverRefs,
    private val limit: Long,
) : suspend (ProducerScope<Any?>) -> Unit {

    override suspend fun invoke(scope: ProducerScope<Any?>) {
        val listenerRegistration = driverRefs.driversRef
            .whereEqualTo("status", "available")
            .limit(limit)
            .addSnapshotListener(
                RideListener(
                    1,
                    scope,
                    Ref.ObjectRef<Any?>(),
                ),
            )
        // awaitClose keeps invoke suspended so the listener stays attached; returning earlier
        // would end the producer at once.
        scope.awaitClose(ListenerRegistrationCleanup(listenerRegistration, 2))
    }
}
