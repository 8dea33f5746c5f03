package picker

/** What a picked image sets (ScreenCallbacks kind 11 calls set(0)): the filters' int setter. */
typealias FlagSetter = app.passenger.filters.FlagSetter
