/*
 * Selects the first ride type whose rideKind is "topbox" once the topbox bootstrap is both loaded
 * and enabled. It then sets hasTopbox and clears the loaded flag, so later calls return early.
 */
package app.passenger.ui2

import androidx.compose.runtime.MutableState
import com.seltetix.core.models.RideType

/**
 * Topbox açılışı bekleniyorsa yolculuk tipini bir kez "topbox" olarak seçer.
 */
class TopboxRideTypeLambda(
    private val topboxBootstrapLoaded: MutableState<Boolean>,
    private val topboxBootstrapEnabled: MutableState<Boolean>,
    private val rideTypes: MutableState<List<RideType>>,
    private val selectedRideType: MutableState<RideType?>,
    private val hasTopbox: MutableState<Boolean>,
) {
    suspend operator fun invoke() {
        if (!topboxBootstrapLoaded.value || !topboxBootstrapEnabled.value) {
            return
        }
        // If no topbox type is listed yet, the loaded flag stays set, so a later call can still
        // apply it.
        val topboxType = rideTypes.value.find { it.rideKind == "topbox" } ?: return
        if (selectedRideType.value?.rideKind != "topbox") {
            selectedRideType.value = topboxType
        }
        hasTopbox.value = true
        topboxBootstrapLoaded.value = false
    }
}
