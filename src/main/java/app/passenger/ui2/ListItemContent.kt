package app.passenger.ui2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.AssistChip
import androidx.compose.material3.FilterChip
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.seltetix.core.models.PaymentType
import app.passenger.profile.RewardContent

/**
 * Lazy list item body that renders one of two chip kinds. With kind 0, items must hold Strings;
 * with any other kind, items must hold PaymentType values, or the casts below throw.
 */
class ListItemContent(
    private val items: List<Any>,
    private val selectedPayment: MutableState<PaymentType?>,
    private val kind: Int,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(
        it: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int,
    ) {
        // The chips run in the given composer through a composable lambda (a class can't be composable itself).
        androidx.compose.runtime.internal.composableLambdaInstance(-1290346121, true) @androidx.compose.runtime.Composable {
        when (kind) {
            0 -> {
                val method = items[index] as String
                // Keyed on the item alone, so a replaced selectedPayment state would not reach an
                // already remembered action.
                val methodAction = androidx.compose.runtime.remember(method) {
                    RideSelectionAction(
                        0,
                        method,
                        selectedPayment
                    )
                }
                AssistChip(
                    onClick = methodAction,
                    label = {
                        RewardContent(method, 7)
                            .invoke(androidx.compose.runtime.currentComposer, 0)
                    }
                )
            }

            else -> {
                val paymentMethod = items[index] as PaymentType
                // Selection is compared by equality on each recomposition, so only the chip equal
                // to the current value shows as selected.
                val isSelected =
                    selectedPayment.value == paymentMethod
                val paymentMethodAction = androidx.compose.runtime.remember(
                    paymentMethod
                ) {
                    RideSelectionAction(
                        3,
                        paymentMethod,
                        selectedPayment
                    )
                }
                FilterChip(
                    selected = isSelected,
                    onClick = paymentMethodAction,
                    label = {
                        TripContentRenderer(
                            paymentMethod,
                            6
                        )
                    }
                )
            }
        }
        }.invoke(composer, changed)
    }
}

/**
 * The form ScreenCallbacks kind 5 and FlagSetter kind 25 build it in: any list and any state (kind 0
 * holds texts, the other kind payment types, as the class's casts take them).
 */
@Suppress("UNCHECKED_CAST")
fun ListItemContent(items: List<*>, selected: MutableState<*>, kind: Int): ListItemContent =
    ListItemContent(items as List<Any>, selected as MutableState<PaymentType?>, kind)

/** A chip whose click is a Java action returning its value untyped (RideSelectionAction), as the chips above hand it. */
@androidx.compose.runtime.Composable
private fun AssistChip(onClick: Function0<*>, label: @androidx.compose.runtime.Composable () -> Unit) =
    AssistChip(onClick = { onClick() }, label = label)

/** A filter chip whose click is a Java action returning its value untyped (RideSelectionAction). */
@androidx.compose.runtime.Composable
private fun FilterChip(selected: Boolean, onClick: Function0<*>, label: @androidx.compose.runtime.Composable () -> Unit) =
    FilterChip(selected = selected, onClick = { onClick() }, label = label)
