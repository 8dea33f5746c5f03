package checkout

import android.annotation.SuppressLint
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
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
import app.payment.formatIqd
import com.toptaxi.passenger.R

// The Valvovik pay sheet's sections (PaymentStatusContent), which no file declares.

/** The amount to pay. */
@Composable
fun amountLabel(amount: Double) {
    Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
        Text(stringResource(R.string.wallet_payment_amount_label), style = MaterialTheme.typography.labelLarge)
        Text(formatIqd(amount), style = MaterialTheme.typography.headlineSmall, fontWeight = FontWeight.Bold)
    }
}

/** A paid payment: the amount and Done. */
@Composable
fun amountAction(amount: Double, onDone: () -> Unit) {
    Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text(stringResource(R.string.wallet_payment_success_title), style = MaterialTheme.typography.titleMedium)
        amountLabel(amount)
        Button(onClick = onDone, modifier = Modifier.fillMaxWidth()) { Text(stringResource(R.string.common_done)) }
    }
}

/** A failed or cancelled payment: its message, try again and close. */
@Composable
fun messageCard(message: String, onRetry: () -> Unit, onClose: () -> Unit) {
    Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text(stringResource(R.string.wallet_payment_failed_title), style = MaterialTheme.typography.titleMedium)
        Text(message, color = MaterialTheme.colorScheme.error)
        Button(onClick = onRetry, modifier = Modifier.fillMaxWidth()) { Text(stringResource(R.string.wallet_qicard_continue_to_payment)) }
        OutlinedButton(onClick = onClose, modifier = Modifier.fillMaxWidth()) { Text(stringResource(R.string.common_close)) }
    }
}

/** The gateway's pay page in place; its redirect back to the app (not a web link) goes to onCallback. */
@SuppressLint("SetJavaScriptEnabled")
@Composable
fun payPageLink(link: String, onCallback: (Any?) -> Any?) {
    AndroidView(
        factory = { context ->
            WebView(context).apply {
                settings.javaScriptEnabled = true
                settings.domStorageEnabled = true
                webViewClient = object : WebViewClient() {
                    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                        val uri: Uri = request?.url ?: return false
                        if (uri.scheme == "http" || uri.scheme == "https") return false
                        onCallback(uri)
                        return true
                    }
                }
                loadUrl(link)
            }
        },
        modifier = Modifier.fillMaxSize(),
    )
}
