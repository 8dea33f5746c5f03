package app.ride

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

class PassengerRidesLoader(
    private val repository: RideChatRepository,
    private val passengerId: String
) {
    /**
     * Sends each change to the passenger's chat summaries until the flow is closed.
     */
    suspend fun load(collector: ProducerScope<Any?>) {
        val registration = repository.chatsCollection
            .whereEqualTo("passengerId", passengerId)
            .addSnapshotListener(RideListener(0, collector, repository))
        // Keeps the flow open until it is closed, then detaches the snapshot listener.
        collector.awaitClose { registration.remove() }
    }
}
