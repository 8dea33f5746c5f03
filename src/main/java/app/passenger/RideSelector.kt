package app.passenger

/** The ride selector under the name the ride refresh (LoadRideAction) gives it. */
typealias RideSelector = app.selection.RideSelector
