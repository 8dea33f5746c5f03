package app.ride

/** The rides the ride report form (ChatContentLambda kind 1) lists and picks from. */
typealias RideService = RideRepository
