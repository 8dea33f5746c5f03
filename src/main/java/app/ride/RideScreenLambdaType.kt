package app.ride

/**
 * RideScreenLambda (RideScreenLambda.kt, left out) as its callers hold it: a one-argument callback
 * (ScreenCallbacks kind 1 hands it the phone check's result). Goes when that file builds.
 */
typealias RideScreenLambda = (Any?) -> Any?
