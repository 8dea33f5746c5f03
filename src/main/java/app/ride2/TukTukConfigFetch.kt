/*
 * Fetches the tuk-tuk pricing config from the repository, turning failures into null.
 */
package app.ride2

import app.ride.PricingConfigRepository
import com.seltetix.core.models.TukTukPricingConfig
import java.util.concurrent.CancellationException

internal class TukTukConfigFetch(
    private val repository: PricingConfigRepository
) {
    // Any failure yields null; cancellation is passed on.
    suspend fun fetch(): TukTukPricingConfig? = try {
        repository.fetchTukTukConfig()
    } catch (e: CancellationException) {
        // Rethrown so a cancelled coroutine stops instead of looking like a missing config.
        throw e
    } catch (e: Throwable) {
        null
    }
}
