package app.passenger.ui2

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.toptaxi.passenger.R

// The names the first commit's amount screen calls (ScaffoldContentLambda, SettingsLazyColumn,
// WalletAddFundsItem; FareCalculator.PaymentAmountScreen, the addMoney route, draws it):
// its dimensions held as plain dp numbers, and the forms its rows are built with. The list holds
// its four states under types its rows don't take; the rows read them as the amount text, the
// field's message, the allowed gateways and the chosen gateway.

/** A PaddingValues whose sides are held as dp numbers (RideDimens.smallPadding). */
fun PaddingValues(start: Float, top: Dp, end: Float, bottom: Dp) = PaddingValues(start.dp, top, end.dp, bottom)

/** Arrangement.spacedBy of a spacing held as a dp number (RideDimens.mediumPadding). */
fun Arrangement.spacedBy(space: Float): Arrangement.HorizontalOrVertical = spacedBy(space.dp)

/** SettingsLazyColumn over the scaffold body's states, whatever type they are held under. */
@Suppress("UNCHECKED_CAST")
fun SettingsLazyColumn(
    amount: Double, count: Int, amountState: MutableState<*>, messageState: MutableState<*>, allowedState: MutableState<*>,
    methodState: MutableState<*>, title: String, footer: String, items: List<*>, onAction: Function2<*, *, *>, isCompact: Boolean,
    isActive: Boolean, isEnabledFlag: Boolean, showPrimary: Boolean, showSecondary: Boolean, showTertiary: Boolean,
) = SettingsLazyColumn(
    amount, count, amountState as MutableState<Boolean>, messageState as MutableState<Int>, allowedState as MutableState<Boolean>,
    methodState as MutableState<Boolean>, title, footer, items, onAction, isCompact, isActive, isEnabledFlag, showPrimary, showSecondary,
    showTertiary,
)

/** RideOptionLambda's amount field (kind 0) over the amount and message states, whatever type they are held under. */
@Suppress("UNCHECKED_CAST")
fun RideOptionLambda(enabled: Boolean, label: String, valueState: MutableState<*>, messageState: MutableState<*>) =
    RideOptionLambda(enabled, label, valueState as MutableState<String>, messageState as MutableState<String>)

/** PaymentMethodSection as a list item's block (SettingsLazyColumn's composableLambdaInstance), over the allowed and chosen gateway states. */
@Suppress("UNCHECKED_CAST")
fun PaymentMethodSection(
    zaincashAvailable: Boolean, iconRes: Int, qicardAvailable: Boolean, allowedGatewaysState: MutableState<*>, selectedMethodState: MutableState<*>,
): (LazyItemScope, Composer, Int) -> Unit = { _, composer, changed ->
    composeHandOn(composer, changed) {
        PaymentMethodSection(
            zaincashAvailable, iconRes, qicardAvailable, allowedGatewaysState as MutableState<Set<String>?>,
            selectedMethodState as MutableState<String?>,
        )
    }
}

/**
 * WalletAddFundsItem as a list item (SettingsLazyColumn): onSelect is handed the amount and the
 * chosen gateway (PriceValidator), the message state takes the amount's error.
 */
@Suppress("UNCHECKED_CAST")
internal fun WalletAddFundsItem(
    showZainCash: Boolean, isArabic: Boolean, showIqdAmount: Boolean, isEnabled: Boolean, amount: Double, amountText: String,
    paymentMethod: String, onSelect: Function2<*, *, *>, qiCardAvailable: Boolean, messageState: MutableState<*>,
    selectedMethodState: MutableState<*>,
): (LazyItemScope, Composer, Int) -> Unit {
    val item = WalletAddFundsItem(
        showZainCash, isArabic, showIqdAmount, isEnabled, amount, amountText, paymentMethod, onSelect as (String, String) -> Unit,
        qiCardAvailable, messageState as MutableState<Boolean>, selectedMethodState as MutableState<String?>,
    )
    return { scope, composer, changed -> composeHandOn(composer, changed) { with(item) { scope.invoke() } } }
}

/** The ZainCash button (WalletAddFundsItem): material3's TextButton, its click a PriceValidator. */
@Composable
fun TextButton(onClick: Function0<*>, enabled: Boolean, modifier: Modifier, content: @Composable RowScope.() -> Unit) =
    androidx.compose.material3.TextButton({ onClick() }, modifier, enabled, content = content)

/** The ZainCash button's content (WalletAddFundsItem): the "pay with ZainCash" image of the language. */
@Composable
fun ButtonLabelContent(imageRes: Int) =
    Image(painterResource(imageRes), stringResource(R.string.parity18_zaincash_title))
