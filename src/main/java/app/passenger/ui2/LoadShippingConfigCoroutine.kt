/*
 * Fetches the shipping pricing config from the repository and returns null instead of throwing
 * when the fetch fails in any way.
 */
package app.passenger.ui2

import app.ride.PricingConfigRepository
import com.seltetix.core.models.ShippingPricingConfig
import kotlinx.coroutines.CoroutineScope

class LoadShippingConfigCoroutine(private val repository: PricingConfigRepository) {
    suspend operator fun invoke(scope: CoroutineScope): ShippingPricingConfig? {
        return try { repository.fetchShippingConfig() } catch (e: Throwable) { null }
    }
}
