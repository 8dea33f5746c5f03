/*
 * Streams snapshots of the single driversRef document named by documentId into a producer scope.
 * The snapshot listener stays registered until the channel closes, and its registration is then
 * handed to the cleanup object.
 */
package app.ride

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

class PromoStatusLambda(
    private val driverRefs: DriverRefs,
    private val documentId: String,
) : suspend (ProducerScope<Any?>) -> Unit {

    override suspend fun invoke(scope: ProducerScope<Any?>) {
        val listenerRegistration = driverRefs.driversRef
            .document(documentId)
            .addSnapshotListener(
                RideListener(
                    2,
                    scope,
                    driverRefs,
                ),
            )
        scope.awaitClose(ListenerRegistrationCleanup(listenerRegistration, 1))
    }
}
