package app.services

import app.passenger.ui2.RideKind
import com.seltetix.core.models.RideType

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

/**
 * The ride kind of a ride type as the booking screen builds them: the tuk-tuk type, the crane,
 * pickup and truck vehicles by their icons, airport taxis by name, and every other type a taxi.
 */
fun rideKindOf(rideType: RideType): RideKind = when {
    rideType.id.startsWith("tuktuk") || rideType.rideKind == "tuktuk" -> RideKind.TUKTUK
    rideType.icon == "crane-flatbed" -> RideKind.CRANE
    rideType.icon == "truck.pickup.side.fill" -> RideKind.PICKUP
    rideType.icon == "box.truck.fill" -> RideKind.KIA
    rideType.rideKind == "airport" -> RideKind.AIRPORT
    else -> RideKind.TAXI
}
