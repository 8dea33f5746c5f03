package app.ride2

import kotlinx.coroutines.withTimeoutOrNull
import app.ride.PricingConfigRepository
import com.seltetix.core.models.LogisticsVehiclePricingConfig

/**
 * Caps the logistics config fetch at six seconds, giving null on timeout as well as on failure.
 */
internal class TimedLogisticsConfigFetch(
    private val repository: PricingConfigRepository
) {
    suspend fun fetch(): LogisticsVehiclePricingConfig? {
        return withTimeoutOrNull(6_000L) { LogisticsConfigFetch(repository).fetch() }
    }
}
