package app.ride2

import G7.a1_2
import app.ride.PricingConfigRepository
import com.seltetix.core.models.LogisticsVehiclePricingConfig

internal class TimedLogisticsConfigFetch(
    private val repository: PricingConfigRepository
) {
    suspend fun fetch(): LogisticsVehiclePricingConfig? {
        // The fetch and 6_000L are both handed to a1_2.c; LogisticsConfigFetch already maps
        // failures to null.
        return a1_2.c(6_000L) { LogisticsConfigFetch(repository).fetch() }
    }
}
