package app.passenger.ui.RideLayout

/** MapUtils under the name the tracking map's update (MapViewTapHandler) calls it by. */
typealias MapUtils = maps.MapUtils
