package app.payment

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.passenger.ui2.LoginSubmitCoroutine
import app.passenger.ui2.PaymentStatusContent
import app.passenger.ui2.PaymentStatusPoller
import app.passenger.ui2.ScreenResetLambda
import app.passenger.ui2.SuspendClearLambda
import app.passenger.ui2.UserCancelledCollector
import app.passenger.ui2.CardPaymentForm
import app.passenger.ui2.isValidCardNumber
import app.passenger.ui2.payerId
import app.passenger.ui2.WalletPaymentContent3
import app.passenger.ui2.PaymentCardSection
import app.passenger.ui2.RetryCallbackHolder
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import app.ride.TransactionRepository
import app.ride.UserRepository
import app.valvovik.payment.PaymentManager
import app.valvovik.payment.PaymentProcessor
import app.valvovik.payment.PaymentState
import app.valvovik.payment.PaymentStatus
import app.valvovik.payment.PaymentStatus4
import app.valvovik.payment.QiCardPaymentManager
import app.valvovik.payment.QiCardPaymentResponse
import app.valvovik.payment.ValvovikPaymentManager
import app.valvovik.payment.ValvovikPaymentResult
import app.valvovik.payment.ZainCashPayment
import app.valvovik.payment.ZainCashPaymentResult
import com.google.firebase.auth.FirebaseAuth
import com.seltetix.core.models.Transaction
import com.seltetix.core.models.TransactionType
import com.toptaxi.passenger.R
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.launch

// The wallet's screens that the first commit's graph calls (ComposableRoute's walletScreen and
// addMoney, MultiLambda's wallet tab through DialogComposable and FareCalculator.dialogHost, WalletRouteFactory's five gateways)
// and that no file declares. Their first-commit pieces that can't compile are named in the README.

/** Quick top-up amounts offered on the wallet screen (guess: the first commit names none). */
internal val quickTopUpAmounts = listOf(5000.0, 10000.0, 25000.0)

fun formatIqd(amount: Double): String =
    NumberFormat.getIntegerInstance(Locale.US).format(amount.toLong()) + " IQD"

internal fun transactionTitle(context: Context, transaction: Transaction): String = when (transaction.type) {
    TransactionType.walletTopUp, TransactionType.topup -> context.getString(R.string.passenger_wallet_add_funds)
    else -> transaction.description.ifBlank { transaction.type.name }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun WalletTopBar(title: String, onBack: (() -> Unit)?, closeIcon: Boolean = false) {
    TopAppBar(
        title = { Text(title) },
        navigationIcon = {
            if (onBack != null) {
                IconButton(onClick = onBack) {
                    Icon(
                        if (closeIcon) Icons.Filled.Close else Icons.AutoMirrored.Filled.ArrowBack,
                        contentDescription = stringResource(if (closeIcon) R.string.common_close else R.string.common_back),
                    )
                }
            }
        },
    )
}

/**
 * The wallet: the first commit's list, PaymentCardSection (pull to refresh over SupportListContent:
 * the balance card, the quick top-up header and amounts, the wallet's ZainCash row, the transactions
 * newest first), over the states its refresh (RetryCallbackHolder) fills from the user document and
 * TransactionRepository. onTopUp takes an amount (null for one the user enters) and the gateway
 * (ZainCash from its row), as PaymentRouteInvoker's addMoney route does.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun WalletScreen(onBack: (() -> Unit)?, onTopUp: (Double?, String?) -> Unit, onTransaction: ((Transaction) -> Unit)? = null) {
    val uid = FirebaseAuth.getInstance().currentUser?.uid
    val scope = rememberCoroutineScope()
    val users = remember { UserRepository() }
    val transactions = remember { TransactionRepository() }
    val listState = rememberLazyListState()
    val hostState = remember { SnackbarHostState() }
    val refreshing = remember { mutableStateOf(false) }
    // The list's states as PaymentCardSection types them: the selection, the error, the balance and the transactions.
    val selected = remember { mutableStateOf<Any?>(null) } as MutableState<String>
    val error = remember { mutableStateOf<Any?>(null) } as MutableState<String>
    val balance = remember { mutableStateOf<Any?>(null) } as MutableState<String>
    val transactionList = remember { mutableStateOf<Any?>(emptyList<Transaction>()) } as MutableState<String>
    LaunchedEffect(uid) {
        if (uid != null) RetryCallbackHolder(refreshing, uid, scope, error, users, transactions, balance, transactionList).invoke()
    }
    val loaded = (balance as MutableState<Any?>).value as? Double
    // A key hands its amount, the custom amount and Add funds the list's message, the ZainCash row its gateway.
    val topUp: (Any?, Any?) -> Unit = { amount, method -> onTopUp((amount as? Number)?.toDouble(), method as? String) }
    Scaffold(
        topBar = { WalletTopBar(stringResource(R.string.passenger_wallet_title), onBack) },
        snackbarHost = { SnackbarHost(hostState) },
    ) { padding ->
        PaymentCardSection(
            uid.orEmpty(), scope, users, transactions, refreshing, error, balance, transactionList, listState, selected, topUp, "",
            listOf(quickTopUpAmounts.map { it.toInt() }), loaded != null, loaded?.toInt() ?: 0,
            { transaction -> onTransaction?.invoke(transaction as Transaction) }, hostState,
        )(padding)
    }
}

/** The gateways' language code for the app's language setting (guess: ZainCash's ar, en and ku). */
object ValvoVikConfig {
    fun toLanguageCode(language: String): String = when {
        language.startsWith("en") -> "en"
        language.startsWith("ckb") || language.startsWith("ku") -> "ku"
        else -> "ar"
    }
}

/**
 * ZainCash (zainCashPayment/{amount}/{orderId}): the first commit's body, WalletPaymentContent3,
 * over the gateway's state, with the route's order id as the payment's reference. Its pay page
 * runs in place; Done hands the paid result on, and the failure's way out closes the screen.
 */
@Composable
fun PaymentStatusScreen(amount: Double, existingOrderId: String, onPaymentResult: (ZainCashPaymentResult) -> Unit, onClose: () -> Unit) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    LaunchedEffect(existingOrderId) { ZainCashPayment.reset() }
    val state by ZainCashPayment.state.collectAsState()
    val link by ZainCashPayment.paymentUrl.collectAsState()
    val loading = remember { mutableStateOf(false) }
    val paymentState = remember { mutableStateOf(state) }
    val pageLink = remember { mutableStateOf<String?>(null) }
    val retry = remember { mutableStateOf(false) }
    val pendingAction = remember { mutableStateOf("") }
    val pendingRetry = remember { mutableStateOf<Any?>(null) }
    val latest = remember { mutableStateOf<ZainCashPaymentResult?>(null) }
    val paid = remember { mutableStateOf<ZainCashPaymentResult?>(null) }
    val message = remember { mutableStateOf<String?>(null) }
    paymentState.value = state
    pageLink.value = link
    // A payment the app's callback link verified (MainActivity) settles the screen as well.
    val earlier = remember(existingOrderId) { ZainCashPayment.result.value }
    val verified by ZainCashPayment.result.collectAsState()
    if (verified?.isSuccess == true && verified !== earlier) paid.value = verified
    val body = WalletPaymentContent3(
        ZainCashPayment, stringResource(R.string.wallet_payment_cancelled_title), stringResource(R.string.wallet_payment_failed_fallback),
        scope, { message.value = it }, existingOrderId, { paid.value?.let(onPaymentResult) ?: onClose() }, context, amount, existingOrderId,
        amount < 250.0, LocalLayoutDirection.current, loading, paymentState, pageLink, retry, pendingAction, pendingRetry, latest, paid, message,
    )
    Scaffold(topBar = { WalletTopBar(stringResource(R.string.wallet_zaincash_title), onClose, closeIcon = true) }) { padding -> body(padding) }
}

/** A FIB payment's details, as the payment screen's slots name them. */
typealias FibPaymentInfo = app.valvovik.payment.PaymentResponse

/** FIB (fibPayment/{amount}/{orderId}): the first commit's FIB screen. */
@Composable
fun WalletPaymentScreen(amount: Double, existingPaymentId: String, onPaymentResult: (String) -> Unit, onClose: () -> Unit) =
    AppUiHelpers.WalletPaymentScreen(amount, existingPaymentId, onPaymentResult, onClose)

/** QiCard (qiCardPayment/{amount}/{orderId}): the first commit's QiCard screen. */
@Composable
fun WalletQiCardStatusScreen(amount: Double, existingGatewayOrderId: String, onPaymentResult: (String) -> Unit, onClose: () -> Unit) =
    AppUiHelpers.WalletQiCardStatusScreen(amount, existingGatewayOrderId, onPaymentResult, onClose)

/**
 * Areeba (areebaPayment/{amount}/{orderId}): the first commit's card form, CardPaymentForm, over
 * the gateway's state: the card is tokenised, then charged for the route's order; Done hands the
 * approved payment's reference on.
 */
@Composable
fun walletRoute(amount: Double, existingPaymentId: String, onPaymentResult: (String?) -> Unit, onClose: () -> Unit) {
    val scope = rememberCoroutineScope()
    LaunchedEffect(existingPaymentId) { PaymentProcessor.reset() }
    val status by PaymentProcessor.currentStatus.collectAsState()
    val gatewayError by PaymentProcessor.errorMessageFlow.collectAsState()
    val transactionId by PaymentProcessor.transactionIdFlow.collectAsState()
    val states = remember { List(5) { mutableStateOf<String?>(null) } }
    val (gatewayReference, cardLabel, reference, error, failure) = states
    val number = remember { mutableStateOf("") }
    val holder = remember { mutableStateOf("") }
    val expiry = remember { mutableStateOf("") }
    val cvv = remember { mutableStateOf("") }
    val submitting = remember { mutableStateOf(false) }
    val verifying = remember { mutableStateOf(false) }
    val dismissed = remember { mutableStateOf(false) }
    val paymentStatus = remember { mutableStateOf<PaymentStatus?>(null) }
    if (cardLabel.value == null) cardLabel.value = formatIqd(amount)
    paymentStatus.value = status
    failure.value = gatewayError
    gatewayReference.value = transactionId
    val valid = isValidCardNumber(number.value)
    val body = CardPaymentForm(
        PaymentProcessor, valid && expiry.value.isNotBlank() && cvv.value.isNotBlank() && holder.value.isNotBlank(), submitting, scope, "IQD",
        amount, payerId(), existingPaymentId, stringResource(R.string.wallet_areeba_info_3ds), stringResource(R.string.wallet_payment_cancelled_title),
        number.value.isBlank() || valid, onPaymentResult, gatewayReference, cardLabel, reference, number, holder, expiry, cvv, verifying,
        error, paymentStatus, failure, dismissed,
    )
    Scaffold(topBar = { WalletTopBar(stringResource(R.string.wallet_areeba_title), onClose, closeIcon = true) }) { padding -> body(padding) }
}

/**
 * Valvovik (valvovikPayment/{amount}/{walletKind}): starting the payment (LoginSubmitCoroutine),
 * then the first commit's pay sheet, PaymentStatusContent, over the manager's state: its pay page
 * in place, whose redirect settles through a verify (MultiLambda kind 1), and Done on a paid one.
 * Closing a pending payment revokes it.
 */
@Composable
fun walletScreen(amount: Double, walletKind: String, existingExternalId: String?, onPaymentResult: (String?) -> Unit, onClose: () -> Unit) {
    val scope = rememberCoroutineScope()
    val manager = ValvovikPaymentManager
    val status by manager.status.collectAsState()
    val error by manager.error.collectAsState()
    val link by manager.payPageUrl.collectAsState()
    val result by manager.result.collectAsState()
    val busy by manager.loading.collectAsState()
    val started = remember { mutableStateOf(existingExternalId != null) }
    val pageShown = remember { mutableStateOf(false) }
    val handled = remember { mutableStateOf<Any?>(false) }
    val statusState = remember { mutableStateOf(status) }
    val errorState = remember { mutableStateOf<String?>(null) }
    val resultState = remember { mutableStateOf<ValvovikPaymentResult?>(null) }
    val linkState = remember { mutableStateOf<String?>(null) }
    val busyState = remember { mutableStateOf(false) }
    statusState.value = status
    errorState.value = error
    resultState.value = result
    linkState.value = link
    busyState.value = busy
    val close = {
        if (status == PaymentState.PENDING) scope.launch { UserCancelledCollector(manager).invoke(this) }
        onClose()
    }
    val sheet = PaymentStatusContent(
        amount, { onPaymentResult(manager.paymentId) }, resultState, manager, close, scope, statusState, errorState, started, pageShown,
        linkState, handled, busyState,
    )
    Scaffold(topBar = { WalletTopBar(stringResource(R.string.payment_method_valvovik), close, closeIcon = true) }) { padding ->
        Column(Modifier.fillMaxSize().padding(padding).padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            sheet()
            if (!started.value && (status == PaymentState.IDLE || status == PaymentState.CANCELLED)) {
                Button(
                    onClick = {
                        handled.value = false
                        scope.launch {
                            LoginSubmitCoroutine(manager, amount, walletKind, "Wallet Top-up", started).invoke()
                            pageShown.value = started.value
                        }
                    },
                    enabled = !busy,
                    modifier = Modifier.fillMaxWidth(),
                ) { Text(stringResource(R.string.wallet_qicard_continue_to_payment)) }
            }
        }
    }
}
