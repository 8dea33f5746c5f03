package geo

import app.ride2.IraqiCityLookup

/** The city key (slug) of a pickup, by its address or else its point (IraqiCityLookup's rules). */
object CityResolver {
    fun cityFromAddress(address: String): String? = IraqiCityLookup.resolveCitySlug(address)

    fun cityFromCoordinates(latitude: Double?, longitude: Double?): String? = IraqiCityLookup.nearestCitySlug(latitude, longitude)
}

/** The addresses already resolved (the airport screen's cache, one for the app). */
typealias ReverseGeocodeCache = app.passenger.location.ReverseGeocodeCache


/** The geocoder the map pickers import from here. */
typealias Geocoder = app.places.Geocoder2
