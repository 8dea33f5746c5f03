/*
 * Loads promos on the IO dispatcher and hands them to onPricesLoaded when the result is non-null.
 * It then stores a PricingSnapshot in the shared cachedPricing, stamped with the load time. The
 * snapshot holds the taxi config, the current values of the logistics and tuk-tuk states, and the
 * promos.
 */
package app.ride2

import android.os.SystemClock
import RideLayout.ModalSheet.cachedPricing
import app.ride.PromoRepository
import androidx.compose.runtime.MutableState
import com.seltetix.core.models.LogisticsVehiclePricingConfig
import com.seltetix.core.models.Promo
import com.seltetix.core.models.TaxiPricingConfig
import com.seltetix.core.models.TukTukPricingConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PricingConfigLoader(
    private val onPricesLoaded: (List<Promo>) -> Unit,
    private val taxiConfig: TaxiPricingConfig?,
    private val promoRepository: PromoRepository,
    private val logisticsConfig: MutableState<LogisticsVehiclePricingConfig?>,
    private val tukTukConfig: MutableState<TukTukPricingConfig?>
) {

    suspend operator fun invoke() {
        val prices = withContext(Dispatchers.IO) {
            promoRepository.loadPromos()
        }
        if (prices != null) onPricesLoaded(prices)

        // The state values are read once here, so later changes to either MutableState do not
        // reach this snapshot; a null promo result is stored as null.
        val snapshot = PricingSnapshot(
            taxiConfig = taxiConfig,
            logisticsConfig = logisticsConfig.value,
            tukTukConfig = tukTukConfig.value,
            promos = prices,
        )
        // The stamp comes from elapsedRealtime, which counts from boot and is not moved by
        // wall-clock changes, so the cache age can be measured against it.
        cachedPricing = TimedStartupPayload(
            payload = snapshot,
            savedAtMs = SystemClock.elapsedRealtime(),
        )
    }
}
