/*
 * Holds the payment-methods sheet's shared state and callbacks. Invoking it as a composable
 * renders PaymentMethodsContent2 with all of them inside a RideSheetContainer.
 */
package app.passenger.ui2

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.seltetix.core.models.Ride

class RideBottomSheetContent2(
    val sheetVisible: MutableState<Boolean>,
    val selectedRide: MutableState<Ride?>,
    val fareState: MutableState<RideFareState?>,
    val loadingState: MutableState<Boolean>,
    val errorState: MutableState<String?>,
    val sheetTitle: String?,
    val onDismiss: (Any?) -> Unit,
    val dismissible: Boolean
) {
    /** Content of the modal bottom sheet, padded inside the sheet container. */
    @Composable
    operator fun invoke(scope: ColumnScope) {
        // The ColumnScope receiver is not used. Layout comes only from the container.
        RideSheetContainer(Modifier.padding(horizontal = 12.dp, vertical = 8.dp)) {
            // The arguments are passed by position. Several of them are MutableState, so
            // reordering PaymentMethodsContent2's parameters could still compile while swapping
            // states.
            PaymentMethodsContent2(
                sheetVisible,
                selectedRide,
                fareState,
                loadingState,
                errorState,
                sheetTitle,
                onDismiss,
                dismissible
            )
        }
    }
}
