package session

import androidx.compose.runtime.mutableStateOf
import com.seltetix.core.models.Ride

/** Holds the followed ride as last read (RideEffectLambda kind 5's observer writes it on resume). */
class SessionMonitor {
    val ride = mutableStateOf<Ride?>(null)
}
