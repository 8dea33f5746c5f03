package data

import app.ride.PricingConfigRepository
import app.ride2.IraqiCityLookup
import com.seltetix.core.models.TukTukPricingData

/** The tuk-tuk service of a city: its rates and zones (pricing_config/tuktuk_pricing resolved for the city). */
class TukTukZoneRepository {
    suspend fun getPricingData(cityId: String): TukTukPricingData? =
        PricingConfigRepository().fetchTukTukConfig().resolveForCity(IraqiCityLookup.cityNameForSlug(cityId))
}
