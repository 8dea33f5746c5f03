/*
 * Holds one set of pricing inputs: the taxi, logistics vehicle and tuk-tuk configs plus promos,
 * each of which may be null on its own.
 */
package app.ride2

import com.seltetix.core.models.LogisticsVehiclePricingConfig
import com.seltetix.core.models.Promo
import com.seltetix.core.models.TaxiPricingConfig
import com.seltetix.core.models.TukTukPricingConfig

data class PricingSnapshot(
    val taxiConfig: TaxiPricingConfig?,
    val logisticsConfig: LogisticsVehiclePricingConfig?,
    val tukTukConfig: TukTukPricingConfig?,
    val promos: List<Promo>?,
)
