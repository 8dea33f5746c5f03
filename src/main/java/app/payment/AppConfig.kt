package app.payment

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

/** The composables ComposableLambda restarts under the holder AppConfig. */
object AppConfig {
    /** An icon action with its [label] under it; a tap on the icon runs [onClick]. */
    @JvmStatic
    @Composable
    fun ActionButton(icon: ImageVector, label: String, modifier: Modifier, onClick: () -> Unit) {
        Column(modifier, horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.spacedBy(4.dp)) {
            IconButton(onClick = onClick) { Icon(icon, contentDescription = label) }
            Text(label, style = MaterialTheme.typography.labelMedium)
        }
    }

    /** The pay page in a WebView (ComposableLambda's default case): ZainCashPieces' PaymentAndroidView. */
    @JvmStatic
    @Composable
    fun PaymentAndroidView(url: String, modifier: Modifier, onPaymentAction: (Any?, Any?, Any?) -> Any?, onPaymentResult: (Any?, Any?) -> Any?) =
        app.payment.PaymentAndroidView(url, modifier, onPaymentAction, onPaymentResult)
}
