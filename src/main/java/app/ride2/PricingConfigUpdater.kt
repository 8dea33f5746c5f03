/*
 * Loads the logistics pricing config on the IO dispatcher under a six-second limit. It then
 * publishes the result to Compose state and caches a pricing snapshot on ModalSheet. The snapshot
 * takes the taxi config given at construction and the tuk-tuk config from its state at that
 * moment. So a tuk-tuk config that has not yet arrived is cached as null.
 */
package app.ride2

import android.os.SystemClock
import RideLayout.ModalSheet
import app.ride.PricingConfigRepository
import androidx.compose.runtime.MutableState
import com.seltetix.core.models.LogisticsVehiclePricingConfig
import com.seltetix.core.models.TaxiPricingConfig
import com.seltetix.core.models.TukTukPricingConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class PricingConfigUpdater(
    private val taxiConfig: TaxiPricingConfig?,
    private val repository: PricingConfigRepository,
    private val logisticsConfigState: MutableState<LogisticsVehiclePricingConfig?>,
    private val tukTukConfigState: MutableState<TukTukPricingConfig?>
) {
    suspend fun update() {
        // Yields null if the fetch fails or runs past six seconds.
        val logisticsConfig = withContext(Dispatchers.IO) {
            TimedLogisticsConfigFetch(repository).fetch()
        }
        // Runs back on the caller's context once withContext returns, and clears any earlier value
        // when the fetch gave null.
        logisticsConfigState.value = logisticsConfig
        // The stored snapshot carries the elapsed realtime at which it was taken.
        ModalSheet.cachedPricing = (
            TimedStartupPayload(
                PricingSnapshot(
                    taxiConfig = taxiConfig,
                    logisticsConfig = logisticsConfig,
                    tukTukConfig = tukTukConfigState.value,
                    null
                ),
                SystemClock.elapsedRealtime()
            )
        )
    }
}
