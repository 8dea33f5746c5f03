package app.maps

/** MapUtils under the name this package's callers import (Java callers import maps.MapUtils). */
typealias MapUtils = maps.MapUtils
