package app.passenger.actions

/** The click that sets a flag's state (RideSummaryContent's icons): the package's StateAction. */
typealias StateAction = app.passenger.ui2.StateAction
