package app.passenger.filters

/** ActionDispatcher kind 23 calls set(9) on it before its callback; the same setter as ScreenCallbacks' picker.FlagSetter. */
typealias FlagSetter = picker.FlagSetter
