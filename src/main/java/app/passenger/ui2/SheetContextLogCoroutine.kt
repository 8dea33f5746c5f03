package app.passenger.ui2

import app.payment.StringUtils
import com.seltetix.core.models.RideType
import androidx.compose.runtime.MutableState

class SheetContextLogCoroutine(
    private val origin: DriverSearchSource,
    private val forced: Boolean,
    private val shippingTabsShown: Boolean,
    private val selectedRide: RideType?,
    private val rides: List<RideType>,
    private val shippingTabState: MutableState<PickupKind>,
) {
    fun run() {
        val shippingTab = shippingTabState.value.name
        // A missing selection is shown as "-" rather than null.
        val selectedId = selectedRide?.id ?: "-"
        val rideCount = rides.size
        // The messages are built but not written anywhere.
        val message =
            "sheet_context hint=${origin.name} forced=$forced shippingTabs=$shippingTabsShown shippingTab=$shippingTab selected=$selectedId rides=$rideCount"

        // This check runs only when forced is set and the origin is not TAXI; it then looks for
        // any ride whose source maps to TAXI or OTHER.
        if (forced && origin != DriverSearchSource.TAXI) {
            val offenders = rides.firstOrNull {
                val src = StringUtils.toDriverSearchSource(it)
                src == DriverSearchSource.TAXI || src == DriverSearchSource.OTHER
            }
            if (offenders != null) {
                val leakMessage =
                    "sheet_leak_detected hint=${origin.name} shippingTab=${shippingTabState.value.name} selected=${selectedRide?.id ?: "-"}"
            }
        }
    }
}
