/*
 * Keeps one process-wide, observable vehicle type that starts as null; setHost writes only when
 * the new value differs.
 */
package app.passenger.ui2

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

object HostHolder {
    val hostState = MutableStateFlow<VehicleType?>(null)

    val hostStateFlow = hostState.asStateFlow()
    fun setHost(host: VehicleType) {
        if (hostState.value != host) hostState.value = host
    }
}
