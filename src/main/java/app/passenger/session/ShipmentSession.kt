package app.passenger.session

/** The tracked shipment's repository, as the tracking screen names it. */
typealias ShipmentSession = app.ride.LogisticsRepository
