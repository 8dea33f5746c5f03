package app.passenger.maps

/** The reverse geocoder (its reverseGeocode is ui2's Geocoder2 extension). */
typealias GeocodingClient = app.places.Geocoder2

/** The route service (its route is ui2's RouteClient extension). */
typealias DirectionsClient = app.places.RouteClient
