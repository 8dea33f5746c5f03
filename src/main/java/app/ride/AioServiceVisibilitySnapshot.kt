/*
 * Holds loaded service-visibility settings and answers whether a service is shown in a city,
 * treating anything not configured as visible.
 */
package app.ride

data class AioServiceVisibilitySnapshot(
    val cardsEnabledRoot: Boolean,
    val cardsCityOverrides: Map<String, Boolean>,
    val appSections: Map<String, Map<String, Boolean>>,
    val loaded: Boolean,
) {
    fun isServiceVisible(city: String?, service: String): Boolean {
        val svc = service.trim().lowercase()
        val cityKey = city?.let { it.trim().lowercase() } ?: ""
        val cityNorm = CityAliases.normalizeCity(city)
        // The exact trimmed, lowercased city key is tried before the CityAliases form; with
        // neither present, or the service missing from the section, the service counts as visible.
        val section = (appSections[cityKey] ?: (appSections[cityNorm] ?: return true))
        return section[svc] ?: true
    }
}
