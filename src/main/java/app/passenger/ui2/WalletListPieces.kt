package app.passenger.ui2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ride.RideRepository
import app.valvovik.payment.ZainCashPayment
import com.toptaxi.passenger.R
import kotlinx.coroutines.launch
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.passenger.theme.DisplayState
import app.wallet.WalletService
import com.seltetix.core.models.Notification
import kotlinx.coroutines.CoroutineScope
import java.util.Locale

// The names the wallet's left-out lists and checks call (TransactionListContent, FareListItem,
// VerificationLaunchCoroutine), each handing on to the piece that does it.

/** TransactionListContent's content type: ListIndexLambda, the same one for every row. */
typealias DayItems = ListIndexLambda

/** TransactionListContent's key: UiActions, whose kind 21 keys a notification by its id. */
typealias ItemKey = UiActions

/** A row of TransactionListContent's list (nothing builds it): the notification at the index, a tap handing it to onClick. */
@Suppress("UNUSED_PARAMETER")
fun SelectableItemRenderer(
    items: List<Any?>, onClick: (Any?) -> Unit, locale: Locale, colors: DisplayState, title: String, kind: Int,
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    Box(Modifier.clickable { onClick(items[index]) }) { HistoryScreens.notificationItem(items[index] as Notification) }
}

/** StateUpdateLambda on a state of any type (FareListItem's); its kind's cast decides what it takes. */
@Suppress("UNCHECKED_CAST")
fun StateUpdateLambda(type: Int, state: MutableState<*>) = StateUpdateLambda(type, state as MutableState<Any?>)

/**
 * The wallet's check of a code sent to the payer's phone (VerificationLaunchCoroutine, which nothing
 * builds): ZainCash's verify, the code as the payment's token (guess), its answer into resultState.
 */
@Suppress("UNUSED_PARAMETER")
class VerificationCoroutine(
    private val service: WalletService, private val amount: Double, private val phone: String, private val code: String,
    private val resultState: MutableState<Any?>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        resultState.value = runCatching { service.verifyPayment(code, null) }.getOrNull()
    }
}

/** PaymentOptionContent's keyboard done action: it hands on to the given callback. */
@Suppress("UNUSED_PARAMETER")
fun ActionHandler(action: () -> Unit, kind: Int): (androidx.compose.foundation.text.KeyboardActionScope) -> Unit = { action() }

/** PaymentOptionContent's phone field decoration: the number's placeholder while it is empty, then the field. */
@Suppress("UNUSED_PARAMETER")
fun DecorationBoxContent(kind: Int, value: String, colors: DisplayState): @Composable (@Composable () -> Unit) -> Unit = { innerTextField ->
    Box {
        if (value.isEmpty()) androidx.compose.material3.Text(stringResource(R.string.passenger_login_phone_placeholder), color = colors.secondaryText)
        innerTextField()
    }
}

/** WalletMethodItem's placeholder card content while the wallet is loading. */
object WalletPlaceholders {
    val loadingContent: @Composable ColumnScope.() -> Unit = {
        Box(Modifier.fillMaxWidth().padding(16.dp), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
    }
}

/** WalletMethodItem's tap: the wallet's onTopUp with no amount, for ZainCash (guess: kind 3's method). */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
class WalletSelectCallback(private val onSelect: Function2<*, *, *>?, private val kind: Int) : () -> Unit {
    override fun invoke() {
        (onSelect as ((Any?, Any?) -> Any?)?)?.invoke(null, "zaincash")
    }
}

/** A button's colours with its container in a colour held as its long value (PassengerPalette's, SheetContent). */
@Composable
fun ButtonDefaults.buttonColors(containerColor: Long, contentColor: Color) =
    buttonColors(containerColor = Color(containerColor.toULong()), contentColor = contentColor)

/**
 * The top-up sheet's submit (SheetContent, which nothing shows): one ZainCash top-up of the amount
 * at a time (guess), its transaction id into resultState and the sheet closed, else its error into
 * messageState.
 */
@Suppress("UNUSED_PARAMETER")
class TopUpButtonClick(
    private val submitting: AtomicBoolean, private val scope: CoroutineScope, private val visibleState: MutableState<Boolean>,
    private val rideRepository: RideRepository, private val amountState: MutableState<Double>,
    private val messageState: MutableState<String?>, private val resultState: MutableState<String?>,
) : () -> Unit {
    override fun invoke() {
        if (!submitting.compareAndSet(false, true)) return
        scope.launch {
            try {
                resultState.value = ZainCashPayment.initPayment(amountState.value, UUID.randomUUID().toString(), "wallet_topup", Locale.getDefault().language)
                visibleState.value = false
            } catch (e: Exception) {
                messageState.value = e.localizedMessage
            } finally {
                submitting.set(false)
            }
        }
    }
}

/** The padding of a sheet's form (PricingLoadBlock's amount form; guess: the sheets' 20 dp sides). */
val sheetContentPadding = androidx.compose.foundation.layout.PaddingValues(horizontal = 20.dp, vertical = 16.dp)

/** The top-up amount field (PricingLoadBlock): digits only, through the app's text field, while [enabled]. */
@Composable
fun AmountInputField(value: String, onValueChange: (String) -> Unit, enabled: Boolean) =
    app.components.ButtonUi.AppTextField(
        value = value,
        onValueChange = { text -> if (enabled) onValueChange(text.filter { it.isDigit() }) },
        keyboardOptions = androidx.compose.foundation.text.KeyboardOptions(keyboardType = androidx.compose.ui.text.input.KeyboardType.Number),
    )

/** The fare a ride's payment sheet holds (RideBottomSheetContent2; guess: the ride's estimated fare and round trip). */
typealias RideFareState = app.ride2.RideFarePayload

/** The frame of a ride's bottom sheet content (RideBottomSheetContent2): its content in a column. */
@Composable
fun RideSheetContainer(modifier: Modifier, content: @Composable ColumnScope.() -> Unit) =
    androidx.compose.foundation.layout.Column(modifier.fillMaxWidth(), content = content)

/**
 * The payment sheet of the selected ride (RideBottomSheetContent2, which nothing builds): the ride's
 * payment (RidePaymentSheet) while the sheet shows; going back hides it and hands on to onDismiss.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun PaymentMethodsContent2(
    sheetVisible: MutableState<Boolean>, selectedRide: MutableState<com.seltetix.core.models.Ride?>, fareState: MutableState<RideFareState?>,
    loadingState: MutableState<Boolean>, errorState: MutableState<String?>, title: String?, onDismiss: (Any?) -> Unit, dismissible: Boolean,
) {
    val ride = selectedRide.value ?: return
    if (!sheetVisible.value) return
    val repository = androidx.compose.runtime.remember { RideRepository() }
    app.payment.RidePaymentSheet(ride, repository, { sheetVisible.value = false; onDismiss(null) }, {})
}

/** ColorScheme's primary under its R8 getter name (W.r0_2.a), as RideOptionLambda kind 1 reads it. */
internal val androidx.compose.material3.ColorScheme.a: Color get() = primary

/**
 * The amount screen's field change (RideOptionLambda kind 0): while enabled, the typed text goes to
 * valueState and the field's message in messageState clears (guess: the second state is its message).
 */
class RingAttachLambda(private val enabled: Boolean, private val valueState: MutableState<String>, private val messageState: MutableState<String>) : (Any?) -> Unit {
    override fun invoke(text: Any?) {
        if (!enabled) return
        valueState.value = text as String
        messageState.value = ""
    }
}

/** The Valvovik payment bar's title (SearchSheetComposable through PopupComposables.popupTitle), as walletScreen's bar names it. */
val valvovikPopupTitle: @Composable () -> Unit = { androidx.compose.material3.Text(stringResource(R.string.payment_method_valvovik)) }

/** The Valvovik payment bar's button (PopupComposables.popupAction): it starts the payment again (guess: Retry). */
val valvovikPopupAction: @Composable androidx.compose.foundation.layout.RowScope.() -> Unit = { androidx.compose.material3.Text(stringResource(R.string.common_retry)) }
