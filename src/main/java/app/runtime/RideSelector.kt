package app.runtime

/** The ride selector under the name the ride watch (RideLoader) gives it. */
typealias RideSelector = app.selection.RideSelector
