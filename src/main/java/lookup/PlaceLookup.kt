package lookup

/** The tuk-tuk panel's place search (the tuk-tuk screen's places client). */
typealias PlaceLookup = maps.PlacesSearchClient
