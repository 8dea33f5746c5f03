/*
 * Opens the checkout URL held in the payment response state in an external viewer, at most once
 * while the launched flag stays false, and drops any exception from startActivity.
 */
package app.passenger.ui2

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.MutableState
import app.valvovik.payment.QiCardPaymentResponse

class OpenLinkAction(
    private val linkState: MutableState<QiCardPaymentResponse?>,
    private val launchedState: MutableState<Boolean>,
    private val context: Context
) {
    operator fun invoke() {
        val target = linkState.value?.checkoutUrl
        // Open the checkout page only once.
        if (!target.isNullOrBlank() && !launchedState.value) {
            // The flag is set before launching, so a launch that fails is not tried again either.
            launchedState.value = true
            runCatching {
                context.startActivity(
                    Intent(Intent.ACTION_VIEW, Uri.parse(target))
                )
            }
        }
    }
}
