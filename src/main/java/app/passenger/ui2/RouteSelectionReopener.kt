/*
 * Bundles the booking screen's states into a no-argument callback that reopens route selection.
 */
package app.passenger.ui2

import androidx.compose.runtime.MutableState
import com.google.android.gms.maps.model.LatLng

/**
 * Implementing () -> Unit lets an instance be passed anywhere a plain callback is expected.
 */
class RouteSelectionReopener(
    private val pickupState: MutableState<LatLng?>,
    private val dropState: MutableState<LatLng?>,
    private val routeState: MutableState<MapRouteEstimate?>,
    private val fareState: MutableState<Long?>,
    private val stepState: MutableState<BookingStep2>,
    private val sheetState: MutableState<Boolean>,
    private val errorState: MutableState<String?>,
    private val loadingState: MutableState<Boolean>
) : () -> Unit {
    /**
     * The eight states are forwarded in the order the function takes them, so that function alone
     * decides which states it reads or resets.
     */
    override fun invoke() {
        reopenLogisticsRouteSelection(
            pickupState,
            dropState,
            routeState,
            fareState,
            stepState,
            sheetState,
            errorState,
            loadingState
        )
    }
}
