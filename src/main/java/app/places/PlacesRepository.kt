package app.places

/** The geocoder under the name the booking's address lookup (AddressLookup.kt) takes it by. */
typealias PlacesRepository = Geocoder2
