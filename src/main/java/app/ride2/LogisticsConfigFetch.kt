/*
 * Fetches the logistics vehicle pricing config from the repository, turning failures into null.
 */
package app.ride2

import app.ride.PricingConfigRepository
import com.seltetix.core.models.LogisticsVehiclePricingConfig
import java.util.concurrent.CancellationException

internal class LogisticsConfigFetch(
    private val repository: PricingConfigRepository
) {
    // Any failure yields null; cancellation is passed on.
    suspend fun fetch(): LogisticsVehiclePricingConfig? = try {
        repository.fetchLogisticsVehicleConfig()
    } catch (e: CancellationException) {
        // Rethrown so coroutine cancellation, including a withTimeoutOrNull timeout, still stops
        // the caller.
        throw e
    } catch (e: Throwable) {
        null
    }
}
