/*
 * Fetches the towing pricing config from the repository, turning any thrown failure into null.
 */
package app.passenger.ui2

import com.seltetix.core.models.TowingPricingConfig
import app.ride.PricingConfigRepository

class TowingPriceFetcher(
    private val repository: PricingConfigRepository,
) {
    suspend fun fetch(): TowingPricingConfig? {
        return runCatching { repository.fetchTowingConfig() }.getOrNull()
    }
}
