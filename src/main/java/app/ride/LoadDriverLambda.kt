/*
 * Wraps PricingConfigRepository.fetchLogisticsVehicleConfig as a suspend function of a
 * CoroutineScope, ignoring the scope.
 */
package app.ride

import kotlinx.coroutines.CoroutineScope

class LoadDriverLambda(
    private val owner: PricingConfigRepository,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = owner.fetchLogisticsVehicleConfig()
}
