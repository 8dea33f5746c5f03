/*
 * Passes VehicleType.CRANE to HostHolder.setHost when the state holds crane or towing, and
 * VehicleType.KIA for any other value, including null.
 */
package app.passenger.ui2

import com.seltetix.core.models.LogisticsServiceType
import androidx.compose.runtime.MutableState

private fun checkServiceType(serviceTypeState: MutableState<LogisticsServiceType?>) {
    HostHolder.setHost(
        if (serviceTypeState.value == LogisticsServiceType.crane || serviceTypeState.value == LogisticsServiceType.towing) {
            VehicleType.CRANE
        } else {
            VehicleType.KIA
        }
    )
}
