package app.passenger.common

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import com.google.android.gms.maps.model.LatLng
import java.util.Locale

/**
 * Whether [point] is the point last resolved (the same to five decimals, as the geocode cache keys
 * points) and an address is already held for it, so no new lookup is needed.
 */
fun isSameResolvedLocation(lastResolved: LatLng?, point: LatLng, address: String?): Boolean {
    if (lastResolved == null || address.isNullOrBlank()) return false
    val key = { p: LatLng -> String.format(Locale.ROOT, "%.5f,%.5f", p.latitude, p.longitude) }
    return key(lastResolved) == key(point)
}

/** The bottom bar's current tab on a screen outside the tabs: home, where its bookings start. */
@Composable
fun rememberPassengerNavState(): State<String> = remember { mutableStateOf("home") }
