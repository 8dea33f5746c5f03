package app.payment

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.passenger.ui2.PaymentWebViewClient2
import app.valvovik.payment.ZainCashPayment
import app.valvovik.payment.ZainCashPaymentResult
import com.toptaxi.passenger.R

// The ZainCash screen's pieces that WalletPaymentContent3 (the first commit's body of the screen)
// calls and that no file declares: the pay page in a WebView, the top-up form, the result bodies,
// and the callback handling of the page (handleDeepLink, verifyPaymentResult in ComposeUtilsKt).

/** The keys a gateway callback carries its transaction id under (MainActivity's ZainCash keys). */
private val transactionKeys = setOf("transactionid", "transaction_id", "id", "paymentid")

/** The transaction id a callback or result page link carries, if any. */
fun transactionIdOf(uri: Uri): String? = AppUiHelpers.findQueryParameter(uri, transactionKeys)

/**
 * A link the pay page goes to: the gateway's callback (exampleapp://zaincash-callback, or its
 * cancel) hands its token, transaction id and status to onUrlLoaded; another app's link (not http)
 * opens that app; a web page loads in place. Answers whether the page's own load is stopped.
 */
fun handleDeepLink(onUrlLoaded: (Any?, Any?, Any?) -> Any?, onResultFound: (Any?, Any?) -> Any?, context: Context, uri: Uri): Boolean {
    val scheme = uri.scheme?.lowercase() ?: return false
    if (scheme == "http" || scheme == "https" || scheme == "about" || scheme == "data") return false
    val host = uri.host?.lowercase().orEmpty()
    when {
        host.startsWith("zaincash-cancel") -> onResultFound("cancelled", transactionIdOf(uri))
        host.startsWith("zaincash-callback") -> onUrlLoaded(
            AppUiHelpers.findQueryParameter(uri, setOf("token", "jwt", "paymenttoken", "callbacktoken")),
            transactionIdOf(uri),
            AppUiHelpers.findQueryParameter(uri, setOf("status", "result", "paymentstatus", "state", "success", "flow")),
        )
        else -> runCatching { context.startActivity(Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)) }
    }
    return true
}

/** The pay page in a WebView: PaymentWebViewClient2 hands its links and result pages on. */
@SuppressLint("SetJavaScriptEnabled")
@Composable
fun PaymentAndroidView(url: String, modifier: Modifier, onPaymentAction: (Any?, Any?, Any?) -> Any?, onPaymentResult: (Any?, Any?) -> Any?) {
    AndroidView(
        factory = { context ->
            WebView(context).apply {
                settings.javaScriptEnabled = true
                settings.domStorageEnabled = true
                webViewClient = PaymentWebViewClient2(onPaymentAction, onPaymentResult, this, context)
                loadUrl(url)
            }
        },
        modifier = modifier,
    )
}

/**
 * The top-up form: the amount and the pay button (off while the payment starts). isVisible shows
 * ZainCash's minimum beside an amount below it (guess: the first commit's form is not in it).
 */
@Composable
fun ZainCashPaymentContent(amount: Double, isInitializing: Boolean, isVisible: Boolean, isRtl: Boolean, onTopUp: () -> Any?) {
    Column(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text(stringResource(R.string.wallet_payment_amount_label), style = MaterialTheme.typography.labelLarge)
        Text(formatIqd(amount), style = MaterialTheme.typography.headlineSmall, fontWeight = FontWeight.Bold)
        Text(stringResource(R.string.parity18_zaincash_subtitle))
        if (isVisible) Text("Minimum payment amount is 250 IQD", color = MaterialTheme.colorScheme.error)
        Button(onClick = { onTopUp() }, enabled = !isInitializing, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.wallet_qicard_continue_to_payment))
        }
    }
}

/** A failed or cancelled payment: its message, a retry and a way out. */
@Composable
fun PaymentFailedContent(error: String, onRetry: () -> Any?, onCancel: () -> Unit) {
    Column(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text(stringResource(R.string.wallet_payment_failed_title), style = MaterialTheme.typography.titleMedium)
        Text(error, color = MaterialTheme.colorScheme.error)
        Button(onClick = { onRetry() }, modifier = Modifier.fillMaxWidth()) { Text(stringResource(R.string.wallet_qicard_continue_to_payment)) }
        OutlinedButton(onClick = onCancel, modifier = Modifier.fillMaxWidth()) { Text(stringResource(R.string.common_close)) }
    }
}

/** A paid payment: the amount and transaction the gateway answered, and Done. */
@Composable
fun PaymentSuccessContent(paymentResult: ZainCashPaymentResult, onDone: () -> Any?) {
    Column(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text(stringResource(R.string.wallet_payment_success_title), style = MaterialTheme.typography.titleMedium)
        paymentResult.amountIqd?.let { Text(formatIqd(it.toDouble()), fontWeight = FontWeight.Bold) }
        paymentResult.transactionId?.let { Text(stringResource(R.string.wallet_payment_transaction_id_label) + ": " + it) }
        Button(onClick = { onDone() }, modifier = Modifier.fillMaxWidth()) { Text(stringResource(R.string.common_done)) }
    }
}
