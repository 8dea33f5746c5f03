package app.passenger.ui2

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.components.ButtonUi
import app.payment.AppUiHelpers
import app.valvovik.payment.PaymentManager
import app.valvovik.payment.PaymentResponse
import app.valvovik.payment.PaymentStatus4
import app.valvovik.payment.QiCardPaymentManager
import app.wallet.ReadView
import app.wallet.WalletPaymentManager
import com.toptaxi.passenger.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// The gateway screens' pieces that the first commit's bodies (WalletPaymentContent for FIB,
// WalletPaymentContent4 for QiCard) call and no file declares; each hands on to the first
// commit's piece that does the work where there is one.

/** The FIB screen's body as AppUiHelpers.WalletPaymentScreen calls it: the first commit's WalletPaymentContent over the screen's states. */
@Suppress("UNCHECKED_CAST")
@Composable
fun WalletPaymentContent(
    padding: PaddingValues, scope: CoroutineScope, viewModel: PaymentManager, amount: Double, paymentId: String, cancelledTitle: String,
    session: State<PaymentResponse?>, onPaymentComplete: (String) -> Unit, isLoading: State<Boolean>, showCancelDialog: MutableState<Boolean>,
    context: Context, paymentState: State<PaymentStatus4?>, completionHandled: MutableState<Boolean>, isVerifying: MutableState<Boolean>,
    statusMessage: State<String?>,
) {
    // The body's own types for the started flag, the status, the handled flag and the completion
    // differ from what the screen holds; the pieces it hands them to take the screen's.
    WalletPaymentContent(
        scope, viewModel, amount, paymentId, cancelledTitle, ReadView { session.value }, onPaymentComplete as (Boolean) -> Unit,
        ReadView { isLoading.value }, showCancelDialog as MutableState<Int?>, context, ReadView { paymentState.value ?: PaymentStatus4.IDLE },
        completionHandled as MutableState<String?>, isVerifying, ReadView { statusMessage.value },
    ).invoke(padding)
}

/** The FIB screen's badge. */
@Composable
fun PaymentProviderBadge() = Text(
    stringResource(R.string.wallet_fib_title), Modifier.padding(horizontal = 14.dp, vertical = 6.dp),
    color = MaterialTheme.colorScheme.onPrimaryContainer, fontWeight = FontWeight.SemiBold,
)

/** The FIB amount card's body: WalletAmountContent's FIB layout. */
@Composable
fun AmountSummary(amount: Double) = WalletAmountContent(0, amount)()

/** The amount card's body in one of WalletAmountContent's layouts, for callers passing it as content. */
fun AmountContent(variant: Int, amount: Double): @Composable () -> Unit = { WalletAmountContent(variant, amount)() }

/** The wallet's amounts in whole dinars after a prefix ("IQD 7,000"). */
object AmountFormatter {
    fun format(amount: Int, prefix: String): String = formatIqd(amount, prefix)
}

/** Creates the FIB payment (WalletTopUpAction); started is the screen's flag, cleared when it fails. */
@Suppress("UNCHECKED_CAST")
fun createPayment(scope: CoroutineScope, started: MutableState<Int?>, repository: PaymentManager, amount: Double, paymentId: String) {
    scope.launch { WalletTopUpAction(repository, amount, paymentId, started as MutableState<Boolean>).invoke() }
}

/** The created FIB payment's id and code (PaymentScreenContent's FIB slot). */
@Suppress("UNCHECKED_CAST")
@Composable
fun PaymentDetails(paymentState: MutableState<PaymentResponse?>) = PaymentScreenContent(6, paymentState as MutableState<Any?>)()

/** Opens the payment in the FIB app (its link; a browser where the app is missing). */
fun openPaymentApp(paymentState: MutableState<PaymentResponse?>, context: Context) {
    val link = AppUiHelpers.paymentAppLink(paymentState) ?: return
    runCatching { context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)) }
}

/** Asks the gateway once (PaymentStatusCheck); a paid payment is handed on and marked handled. */
@Suppress("UNCHECKED_CAST")
fun checkPaymentStatus(
    scope: CoroutineScope, handled: MutableState<String?>, paymentState: MutableState<PaymentResponse?>, onDone: (Boolean) -> Unit,
    repository: PaymentManager, status: MutableState<PaymentStatus4>,
) {
    val paymentId = paymentState.value?.paymentId ?: return
    scope.launch {
        PaymentStatusCheck(onDone as (String) -> Unit, paymentId, repository, ReadView { status.value }, handled as MutableState<Boolean>).check()
    }
}

/** Done: the paid payment is handed on once (GuardedInvoke's FIB kind). */
fun finishPayment(handled: MutableState<String?>, paymentState: MutableState<PaymentResponse?>, onDone: (Boolean) -> Unit) =
    GuardedInvoke(handled, paymentState, onDone, 0).invoke()

/** The QiCard body's done action: GuardedInvoke under the name WalletPaymentContent4 builds it by. */
typealias LinkedHashJson = GuardedInvoke

/** The QiCard body's continue action: PlacesLookupTask's QiCard kind (start the order once, or open its page). */
typealias ContinueToPaymentAction = PlacesLookupTask

/** The in-app QiCard checkout's return: the page closes, the link's status applies and the order is verified. */
class CheckoutResultHandler(
    private val manager: QiCardPaymentManager,
    private val scope: CoroutineScope,
    private val showCheckout: MutableState<Any?>,
    private val kind: Int,
) : (String?, String?) -> Unit {
    override fun invoke(orderId: String?, status: String?) {
        showCheckout.value = false
        manager.applyCallback(status, orderId)
        val id = orderId?.takeIf { it.isNotBlank() } ?: manager.payment.value?.orderId ?: return
        scope.launch { runCatching { manager.verifyPayment(id) } }
    }
}

/** The QiCard body's badge and its open-checkout button label. */
object QiCardComposables {
    @JvmField
    val badgeContent = composableLambdaInstance(-1581239511, false, @Composable {
        Text(
            stringResource(R.string.parity18_card_title), Modifier.padding(horizontal = 14.dp, vertical = 6.dp),
            color = MaterialTheme.colorScheme.onPrimaryContainer, fontWeight = FontWeight.SemiBold,
        )
    })

    @JvmField
    val openCheckoutButtonContent = composableLambdaInstance(1024476312, false, OpenCheckoutLabel)

    private object OpenCheckoutLabel : Function3<Any?, Composer, Int, Unit> {
        override fun invoke(scope: Any?, composer: Composer, changed: Int) = composer.content { Text(stringResource(R.string.wallet_qicard_open_checkout)) }
    }
}

/**
 * WalletPaymentContent4 kind 0's surface, which nothing in the first commit builds (guess: the
 * amount, the failure and the retry, as its arguments name them).
 */
@Suppress("UNUSED_PARAMETER")
fun WalletPaymentSurfaceContent(
    amount: Double, onClose: Function1<Any?, Unit>, isVisible: MutableState<Any?>, payment: WalletPaymentManager, onRetry: Function0<*>,
    scope: CoroutineScope, paymentInfo: MutableState<Any?>, paymentStatus: MutableState<Any?>, resultState: MutableState<Any?>,
    failureMessage: MutableState<Any?>, isPending: MutableState<Any?>, request: MutableState<Any?>, context: MutableState<Any?>,
): @Composable () -> Unit = {
    Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(14.dp)) {
        AmountSummary(amount)
        (failureMessage.value as String?)?.let { AppUiHelpers.StatusBanner(false, it) }
        ButtonUi.PrimaryButton(stringResource(R.string.wallet_fib_create_payment), { onRetry() }, Modifier.fillMaxWidth())
    }
}
