/*
 * Draws a ride action bar: a full-width row with one icon action at the start and, at the end, a
 * group holding an icon action, an action button and another icon action, spaced 8dp apart. Each
 * icon action gets a StateAction built from a numeric code (18, 19 or 20) and one Boolean state
 * holder. The button gets a RideActionLauncher built from the scope, context, repository and ride.
 * Every callback object is remembered, so recomposition reuses it until its inputs change.
 */
package app.passenger.ui2

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.icons.AppIcons
import app.passenger.actions.StateAction
import app.payment.AddressNormalizer
import app.payment.PaymentIcons
import app.ride.RideRepository
import com.seltetix.core.models.Ride
import kotlinx.coroutines.CoroutineScope

class RideSummaryContent(
    val viewModel: CoroutineScope,
    val paymentHandler: RideRepository,
    val onCancel: MutableState<Boolean>,
    val onConfirm: MutableState<Boolean>,
    val onRetry: MutableState<Boolean>,
    val context: Context,
    val ride: Ride,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // SpaceBetween places the single leading action at the start and pushes the inner row to
        // the end.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            AddressNormalizer.IconAction(
                AppIcons.leadingIcon(),
                null,
                remember(onCancel) { StateAction(18, onCancel) }
            )
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                AddressNormalizer.IconAction(
                    PaymentIcons.actionIcon(),
                    null,
                    remember(onConfirm) { StateAction(19, onConfirm) }
                )
                RideScreenKt.ActionButton(
                    remember(viewModel, context, paymentHandler, ride) {
                        // Keyed on ride among other inputs, so a new ride yields a launcher that
                        // captures it rather than the previous one.
                        RideActionLauncher(viewModel, context, paymentHandler, ride, 0)
                    }
                )
                AddressNormalizer.IconAction(
                    AppIcons.trailingIcon(),
                    null,
                    remember(onRetry) { StateAction(20, onRetry) }
                )
            }
        }
    }
}
