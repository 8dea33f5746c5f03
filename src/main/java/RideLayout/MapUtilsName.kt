package RideLayout

/** MapUtils under the name the graph's ride chat route gives it (RideLayout.MapUtils.RideMapScreen). */
typealias MapUtils = maps.MapUtils
