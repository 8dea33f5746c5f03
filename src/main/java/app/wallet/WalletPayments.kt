package app.wallet

import android.content.Context
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.res.stringResource
import app.passenger.ui2.DialOrOpenUrlAction
import app.passenger.ui2.GuardedInvoke
import app.passenger.ui2.PaidPaymentHandler
import app.passenger.ui2.PaymentStatusPoller
import app.passenger.ui2.ScreenResetLambda
import app.passenger.ui2.SuspendClearLambda
import app.passenger.ui2.WalletPaymentContent4
import app.passenger.ui2.pollPaymentStatus
import app.valvovik.payment.PaymentManager
import app.valvovik.payment.PaymentResponse
import app.valvovik.payment.PaymentStatus
import app.valvovik.payment.PaymentStatus4
import app.valvovik.payment.QiCardPaymentManager
import app.valvovik.payment.QiCardPaymentResponse
import com.toptaxi.passenger.R
import kotlinx.coroutines.CoroutineScope

// The names the FIB and QiCard payment screens (AppUiHelpers.WalletPaymentScreen and
// WalletQiCardStatusScreen) call: the FIB and QiCard managers are their view models, and each
// step hands on to the first commit's piece that does it.

typealias WalletPaymentViewModel = PaymentManager
typealias QiCardPaymentViewModel = QiCardPaymentManager
typealias PaymentSession = QiCardPaymentResponse

/** The gateway whose screen WalletPaymentContent4's kind 0 builds (nothing builds that kind). */
typealias WalletPaymentManager = PaymentManager

/** A screen's State as the MutableState the first commit's pieces take; they only read it. */
internal class ReadView<T>(private val read: () -> T) : MutableState<T> {
    override var value: T
        get() = read()
        set(_) {}
    override fun component1(): T = value
    override fun component2(): (T) -> Unit = {}
}

/** Entering the FIB screen forgets the previous payment. */
fun startWalletPayment(viewModel: PaymentManager) = ScreenResetLambda(viewModel).invoke()

/** Entering the QiCard screen forgets the previous order. */
suspend fun CoroutineScope.startQiCardPayment(viewModel: QiCardPaymentManager) = SuspendClearLambda(viewModel).invoke(this)

/** A paid FIB payment is handed on once. */
fun handleWalletPaymentState(handled: MutableState<Boolean>, status: State<PaymentStatus4?>, session: State<PaymentResponse?>, onPaid: (String) -> Unit) =
    PaidPaymentHandler(handled, ReadView { status.value }, ReadView { session.value }, onPaid).handle()

/** A completed QiCard order is handed on once. */
fun handleQiCardPaymentState(handled: MutableState<Boolean>, status: State<PaymentStatus?>, session: State<PaymentSession?>, onPaid: (String) -> Unit) {
    if (status.value == PaymentStatus.COMPLETED) GuardedInvoke(handled, ReadView { session.value }, onPaid, 1).invoke()
}

/** The FIB payment is checked every 5 s until it is paid, refused or 5 minutes pass. */
suspend fun CoroutineScope.trackWalletPaymentStatus(
    onPaid: (String) -> Unit, session: State<PaymentResponse?>, handled: MutableState<Boolean>, verifying: MutableState<Boolean>,
    viewModel: PaymentManager, status: State<PaymentStatus4?>,
) = pollPaymentStatus(onPaid, ReadView { session.value }, handled, verifying, viewModel, ReadView { status.value })

/** The QiCard order is checked every 5 s until it completes, is refused or 5 minutes pass; statusText follows it. */
@Suppress("UNCHECKED_CAST")
suspend fun trackQiCardPaymentStatus(
    successTitle: String, statusLabel: String, pendingStatus: String, cancelledTitle: String, failedTitle: String,
    onPaid: (String) -> Unit, session: State<PaymentSession?>, handled: MutableState<Boolean>, polling: MutableState<Boolean>,
    viewModel: QiCardPaymentManager, statusText: MutableState<String>, status: State<PaymentStatus?>,
) = PaymentStatusPoller(
    successTitle, statusLabel, pendingStatus, cancelledTitle, failedTitle, onPaid, ReadView { session.value }, handled, polling,
    viewModel, statusText as MutableState<String?>, ReadView { status.value },
).poll()

/** The order's payment page opens once, in the browser, as soon as the order has one. */
fun openQiCardPaymentLink(session: State<PaymentSession?>, linkOpened: MutableState<Boolean>, context: Context) {
    if (linkOpened.value || session.value?.paymentUrl.isNullOrBlank()) return
    linkOpened.value = true
    DialOrOpenUrlAction(1, ReadView { session.value }, context).invoke()
}

/** The in-app payment page: a WebView with JavaScript on, loading url, whose client reads the return. */
fun createPaymentWebView(context: Context, client: WebViewClient, url: String): WebView =
    WebView(context).apply {
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        webViewClient = client
        loadUrl(url)
    }

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun PaymentTopBar(title: String, onClose: () -> Unit) {
    TopAppBar(
        title = { Text(title) },
        navigationIcon = { IconButton(onClick = onClose) { Icon(Icons.Filled.Close, stringResource(R.string.common_close)) } },
    )
}

@Composable
fun WalletPaymentTopBar(viewModel: PaymentManager, onBack: () -> Unit) = PaymentTopBar(stringResource(R.string.wallet_fib_title), onBack)

/** Closing while the in-app checkout shows goes back to the order; else it leaves the screen. */
@Composable
fun QiCardPaymentTopBar(viewModel: QiCardPaymentManager, onBack: () -> Unit, showCheckout: MutableState<Boolean>) =
    PaymentTopBar(stringResource(R.string.parity18_card_title)) { if (showCheckout.value) showCheckout.value = false else onBack() }

/** The QiCard screen's body: WalletPaymentContent4's checkout kind over the screen's states. */
@Suppress("UNCHECKED_CAST")
@Composable
fun QiCardPaymentContent(
    padding: PaddingValues, viewModel: QiCardPaymentManager, scope: CoroutineScope, showCheckout: MutableState<Boolean>,
    session: State<PaymentSession?>, context: Context, onPaymentComplete: (String) -> Unit, cancelledTitle: String, amount: Double,
    paymentId: String, paymentState: State<PaymentStatus?>, completionHandled: MutableState<Boolean>, statusMessage: State<String?>,
    isVerifying: MutableState<Boolean>,
) {
    WalletPaymentContent4(
        viewModel, scope, showCheckout as MutableState<Any?>, ReadView<Any?> { session.value }, context,
        onPaymentComplete as Function1<Any?, Unit>, cancelledTitle, amount, paymentId,
        ReadView<Any?> { paymentState.value ?: PaymentStatus.IDLE }, completionHandled as MutableState<Any?>,
        ReadView<Any?> { statusMessage.value }, isVerifying as MutableState<Any?>,
    ).invoke(padding, currentComposer, 0)
}
