package app.ridelayout

/** MapUtils under the name this package's callers import (Java callers import maps.MapUtils). */
typealias MapUtils = maps.MapUtils
