package app.maps

/** MapUtils under the name this package's callers import (Java callers import maps.MapUtils). */
typealias MapUtils = maps.MapUtils

/** The map holder (markers, listeners, pin mode) under the name the booking screen imports. */
typealias MapState = app.passenger.ui2.PassengerMapHolder
