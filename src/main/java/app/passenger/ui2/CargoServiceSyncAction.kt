package app.passenger.ui2

import com.seltetix.core.models.LogisticsServiceType
import androidx.compose.runtime.MutableState

/**
 * Keeps the selected cargo sub-service within [allowedServices] while the cargo service type is active.
 */
class CargoServiceSyncAction(
    val allowedServices: Set<RideServiceKind>,
    val serviceTypeState: MutableState<LogisticsServiceType>,
    val selectedServiceState: MutableState<RideServiceKind>,
) {
    /**
     * Does nothing outside cargo or with an empty set; otherwise an out-of-set choice is reset to
     * the set's first element.
     */
    suspend fun sync() {
        if (serviceTypeState.value != LogisticsServiceType.cargo) return
        if (allowedServices.isEmpty()) return
        if (selectedServiceState.value !in allowedServices) {
            selectedServiceState.value = allowedServices.first()
        }
    }
}
