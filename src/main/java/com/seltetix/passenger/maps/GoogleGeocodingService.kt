package com.seltetix.passenger.maps

/** The geocoder under the name the map-tap handlers (PendingLocationUpdater, MapLocationSelectedHandler) import it by. */
typealias GoogleGeocodingService = app.places.Geocoder2
