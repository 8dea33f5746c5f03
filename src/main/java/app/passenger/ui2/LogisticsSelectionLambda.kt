/*
 * Unless isLoaded is true, brings the logistics selection into a consistent state. The chosen
 * category is replaced when it is not in the list, and the service id is reset to a default that
 * fits the selected service type.
 */
package app.passenger.ui2

import androidx.compose.runtime.MutableState
import app.payment.AppUiHelpers
import com.seltetix.core.models.LogisticsCategory
import com.seltetix.core.models.LogisticsServiceType

internal class LogisticsSelectionLambda(
    val isLoaded: Boolean,
    val categories: ArrayList<LogisticsCategory>,
    val categoryState: MutableState<LogisticsCategory>,
    val serviceTypeState: MutableState<LogisticsServiceType>,
    val serviceIdState: MutableState<String>,
    val cargoSubtypeState: MutableState<RideServiceKind>
) : suspend () -> Unit {
    override suspend fun invoke() {
        if (isLoaded) {
            return
        }
        val value = categoryState.value
        if (!categories.contains(value)) {
            // With an empty list the current category is kept.
            val category = categories.firstOrNull() ?: categoryState.value
            categoryState.value = category
        }
        val serviceType = serviceTypeState.value
        // Crane and towing accept only the two crane ids, and any other id becomes crane_tow.
        if ((serviceType == LogisticsServiceType.crane || serviceTypeState.value == LogisticsServiceType.towing) && !AppUiHelpers.setOfArgs("crane_tow", "crane_flatbed").contains(serviceIdState.value)) {
            serviceIdState.value = "crane_tow"
        }
        if (serviceTypeState.value == LogisticsServiceType.cargo) {
            if (!AppUiHelpers.setOfArgs("pickup_economy", "pickup_plus", "kia_2700", "kia_4000").contains(serviceIdState.value)) {
                // For example, cargo with id crane_tow becomes pickup_economy for the pickup
                // subtype and kia_2700 for any other subtype.
                serviceIdState.value = if (cargoSubtypeState.value != RideServiceKind.pickup) "kia_2700" else "pickup_economy"
            }
        }
    }
}
