package app.passenger.ui2

/** The active ride's store under the name the ride loaders give it. */
typealias ActiveRideStore = RideFlowCoordinator
