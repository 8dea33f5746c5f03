package app.services

import app.passenger.ui2.RideKind

/**
 * The ride kind a service key names ("taxi", "tuktuk", "kia", "pickup", "crane", "airport");
 * any other key is OTHER, and no key gives null.
 */
fun rideKindForKey(key: String?): RideKind? = when (key) {
    null -> null
    "taxi" -> RideKind.TAXI
    "tuktuk" -> RideKind.TUKTUK
    "kia" -> RideKind.KIA
    "pickup" -> RideKind.PICKUP
    "crane" -> RideKind.CRANE
    "airport" -> RideKind.AIRPORT
    else -> RideKind.OTHER
}
