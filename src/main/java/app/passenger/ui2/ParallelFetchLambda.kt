/*
 * Runs a place search and a server pricing fetch at the same time and returns both results as a
 * pair, places first.
 */
package app.passenger.ui2

import app.ride.PricingConfigRepository
import app.ride.UserRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class ParallelFetchLambda(
    private val query: String,
    private val placeRepository: UserRepository,
    private val routeRepository: PricingConfigRepository,
) : suspend (CoroutineScope) -> Pair<Any?, Any?> {
    override suspend fun invoke(receiverScope: CoroutineScope): Pair<Any?, Any?> {
        // Both requests run concurrently in the caller's scope.
        val places = receiverScope.async { placeRepository.search(query) }
        val pricing = receiverScope.async { routeRepository.fetchServerPricing() }
        // An exception from either request is rethrown here by its await.
        return places.await() to pricing.await()
    }
}
