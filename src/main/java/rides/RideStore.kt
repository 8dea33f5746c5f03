package rides

/** The rides repository under the name the tuk-tuk panel uses (it creates the booked ride). */
typealias RideStore = app.ride.RideRepository
