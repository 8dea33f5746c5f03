package app.maps

/** MapUtils under the name this package's callers import (Java callers import maps.MapUtils). */
typealias MapUtils = maps.MapUtils

/** The booking screen's location client, as its restart lambda (app.ride2.RideScreenContent) types it. */
typealias MapState = com.google.android.gms.location.FusedLocationProviderClient
