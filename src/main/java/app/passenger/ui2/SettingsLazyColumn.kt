/*
 * Fills a lazy list with the ride and payment sections in a fixed order: a header, the fare list,
 * the payment-method section and the add-funds item, each wrapped in a composable lambda with its
 * own key. The header and the fare list share expandedState, the header and the add-funds item
 * share selectedState, and the payment section and the add-funds item share secondState.
 */
package app.passenger.ui2

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance

class SettingsLazyColumn(
    private val amount: Double,
    private val count: Int,
    private val expandedState: MutableState<Boolean>,
    private val selectedState: MutableState<Int>,
    private val firstState: MutableState<Boolean>,
    private val secondState: MutableState<Boolean>,
    private val title: String,
    private val footer: String,
    private val items: List<Any?>,
    private val onAction: Function2<*, *, *>,
    private val isCompact: Boolean,
    private val isActive: Boolean,
    private val isEnabledFlag: Boolean,
    private val showPrimary: Boolean,
    private val showSecondary: Boolean,
    private val showTertiary: Boolean
) : Function1<LazyListScope, Unit> {
    override fun invoke(lazy: LazyListScope) {
        val compact = isCompact
        val header = app.passenger.ui2.RideOptionLambda(compact, title, expandedState, selectedState)
        lazy.item(content = composableLambdaInstance(-1642892275, true, header))
        // The fare list is only shown in the full layout
        if (!compact) {
            val list = FareListItem(items, amount, expandedState)
            lazy.item(content = composableLambdaInstance(1006280744, true, list))
        }
        val paymentItem = PaymentMethodSection(isActive, count, isEnabledFlag, firstState, secondState)
        lazy.item(content = composableLambdaInstance(-714330876, true, paymentItem))
        val addFunds = WalletAddFundsItem(showPrimary, showSecondary, showTertiary, isActive, amount, title, footer, onAction, isEnabledFlag, selectedState, secondState)
        lazy.item(content = composableLambdaInstance(757947717, true, addFunds))
    }
}
