package app.passenger.ui

/** The two picks DeferredAction kind 0 hands its callback once both are made (declared nowhere; any value). */
typealias PrimaryChoice = Any

typealias SecondaryChoice = Any
