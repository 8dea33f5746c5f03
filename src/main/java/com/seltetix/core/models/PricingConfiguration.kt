package com.seltetix.core.models

/**
 * Every field has a default, so a bare PricingConfiguration() is a complete configuration. Towing,
 * shipping, tuk tuk, logistics and airport reuse shared default instances, while taxi and
 * intercity get fresh ones.
 */
data class PricingConfiguration(
    // Taxi Pricing
    val taxi: TaxiPricingConfig = TaxiPricingConfig(),
    
    // Towing Pricing
    val towing: TowingPricingConfig = TowingPricingConfig.defaultConfig,
    
    // Shipping Pricing
    val shipping: ShippingPricingConfig = ShippingPricingConfig.defaultConfig,
    
    // Tuk Tuk Pricing
    val tuktuk: TukTukPricingConfig = TukTukPricingConfig.defaultConfig,
    
    // Logistics Vehicle Pricing
    val logisticsVehicle: LogisticsVehiclePricingConfig = LogisticsVehiclePricingConfig.defaultConfig,
    
    // Airport Taxi Pricing
    val airportTaxi: AirportTaxiPricingConfig = AirportTaxiPricingConfig.defaultConfig,
    
    // Intercity Pricing
    val intercity: IntercityPricingConfig = IntercityPricingConfig(),
) {
    companion object {
        /**
         * Built once from all field defaults. Copies made with copy() keep any untouched section.
         */
        val defaultConfiguration = PricingConfiguration()
    }
}
