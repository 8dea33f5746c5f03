/*
 * Refreshes tuk-tuk pricing off the main thread and publishes it to Compose state. It then caches
 * a timestamped snapshot on ModalSheet that combines the given taxi config, the current logistics
 * state and the new tuk-tuk config, with no promos.
 */
package app.ride2

import android.os.SystemClock
import RideLayout.ModalSheet
import app.ride.PricingConfigRepository
import com.seltetix.core.models.LogisticsVehiclePricingConfig
import com.seltetix.core.models.TaxiPricingConfig
import com.seltetix.core.models.TukTukPricingConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import androidx.compose.runtime.MutableState

class PricingRefreshAction(
    private val config: TaxiPricingConfig?,
    private val source: PricingConfigRepository,
    private val tukTukConfigState: MutableState<TukTukPricingConfig?>,
    private val logisticsConfigState: MutableState<LogisticsVehiclePricingConfig?>,
) {
    suspend fun run() {
        // Only the fetch runs on IO; the state write below happens back on the caller's
        // dispatcher.
        val tuktuk = withContext(Dispatchers.IO) { TukTukConfigFetch(source).fetch() }
        tukTukConfigState.value = tuktuk
        ModalSheet.cachedPricing = TimedStartupPayload(
            PricingSnapshot(taxiConfig = config, logisticsConfig = logisticsConfigState.value, tukTukConfig = tuktuk, promos = null),
            SystemClock.elapsedRealtime(),
        )
    }
}
