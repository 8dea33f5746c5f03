package app.map

/** MapUtils under the name this package's callers import (Java callers import maps.MapUtils). */
typealias MapUtils = maps.MapUtils

/** The shipment map's bridge to its ready map under the name ShippingMapContent takes it by. */
typealias CameraStateHolder = app.passenger.theme.PassengerPalette.MapBridge
