/*
 * Wraps PricingConfigRepository.fetchAirportTaxiConfig as a suspend function of a CoroutineScope,
 * ignoring the scope.
 */
package app.ride

import kotlinx.coroutines.CoroutineScope

class LoadRideLambda(
    private val owner: PricingConfigRepository,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = owner.fetchAirportTaxiConfig()
}
