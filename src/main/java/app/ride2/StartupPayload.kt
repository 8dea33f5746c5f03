package app.ride2

import com.seltetix.core.models.LogisticsVehiclePricingConfig
import com.seltetix.core.models.TaxiPricingConfig
import com.seltetix.core.models.TukTukPricingConfig

/**
 * Each pricing config and the promo list may be null independently.
 */
data class StartupPayload(
    val taxiConfig: TaxiPricingConfig?,
    val logisticsConfig: LogisticsVehiclePricingConfig?,
    val tuktukConfig: TukTukPricingConfig?,
    val promos: List<Promotion>?,
)
