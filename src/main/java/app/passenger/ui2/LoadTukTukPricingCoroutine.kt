/*
 * Fetches the tuk-tuk pricing configuration and turns any thrown failure into null, so callers
 * only need to handle a missing config.
 */
package app.passenger.ui2

import app.ride.PricingConfigRepository
import com.seltetix.core.models.TukTukPricingConfig
import kotlinx.coroutines.CoroutineScope

class LoadTukTukPricingCoroutine(
    val repository: PricingConfigRepository
) : suspend (CoroutineScope) -> TukTukPricingConfig? {
    override suspend fun invoke(scope: CoroutineScope): TukTukPricingConfig? {
        return runCatching { repository.fetchTukTukConfig() }.getOrNull()
    }
}
