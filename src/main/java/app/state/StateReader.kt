package app.state

/** The flag reads and writes of the app's states (DispatchLambda kind 4 reads the accuracy flag): MapUtils. */
typealias StateReader = maps.MapUtils
