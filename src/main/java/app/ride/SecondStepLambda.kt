/*
 * Lets a coroutine builder run syncConfig on the pricing repository, returning its result; the
 * scope argument is unused.
 */
package app.ride

import kotlinx.coroutines.CoroutineScope

/** Coroutine body that runs [PricingConfigRepository.syncConfig]. */
class SecondStepLambda(@JvmField val repository: PricingConfigRepository) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        return repository.syncConfig()
    }
}
