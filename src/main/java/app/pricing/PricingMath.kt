package app.pricing

import app.ride.CityAliases

/** City keys the pricing lookups compare override keys and city ids by. */
object PricingMath {
    /**
     * The canonical city key for an English, Arabic or alias spelling; blank input gives null.
     */
    fun cityKey(name: String?): String? = CityAliases.normalizeCity(name).ifEmpty { null }
}
