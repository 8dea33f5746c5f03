/*
 * Renders one lazy-list item that offers to add funds to the wallet. It shows either a ZainCash
 * image button, chosen by language, or a text button labelled with the add-funds string and,
 * optionally, the amount in IQD. Both buttons send clicks to a remembered PriceValidator built
 * from the amount, its text, the payment method, onSelect and the two selection states. The two
 * validators differ only in their last argument.
 */
package app.passenger.ui2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import java.text.NumberFormat
import java.util.Locale
import W.u3
import app.passenger.components.ButtonUi
import com.toptaxi.passenger.R

/** Add-funds item: a ZainCash image button or a labelled button. */
internal class WalletAddFundsItem(
    val showZainCash: Boolean,
    val isArabic: Boolean,
    val showIqdAmount: Boolean,
    val isEnabled: Boolean,
    val amount: Double,
    val amountText: String,
    val paymentMethod: String,
    val onSelect: (String, String) -> Unit,
    val qiCardAvailable: Boolean,
    val selectedState: MutableState<Boolean>,
    val selectedMethodState: MutableState<String?>,
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        val label = buildString {
            append(stringResource(R.string.passenger_wallet_add_funds))
            if (showIqdAmount) {
                append(" ")
                // The amount uses US grouping and no fractional digits; for example, 25000.0
                // becomes "IQD 25,000" and is added after a space.
                append(NumberFormat.getNumberInstance(Locale.US).apply { maximumFractionDigits = 0 }.format(amount).let { "IQD $it" })
            }
        }
        if (showZainCash) {
            val zainCashAsset =
                if (isArabic) R.drawable.pay_with_zaincash_ar else R.drawable.pay_with_zaincash_en
            TextButton(
                onClick = remember(amount, amountText, paymentMethod, onSelect) {
                    PriceValidator(
                        amount, amountText, paymentMethod, onSelect,
                        selectedState, selectedMethodState, 0,
                    )
                },
                enabled = showIqdAmount && isEnabled,
                modifier = Modifier.fillMaxWidth().padding(top = 4.dp),
            ) {
                ButtonLabelContent(zainCashAsset)
            }
        } else {
            // This button is enabled only when the amount is shown, the selected method is
            // "qicard" and qiCardAvailable holds. Reading selectedMethodState here makes the item
            // recompose when the selection changes.
            ButtonUi(
                label = label,
                onClick = remember(amount, amountText, paymentMethod, onSelect) {
                    PriceValidator(
                        amount, amountText, paymentMethod, onSelect,
                        selectedState, selectedMethodState, 1,
                    )
                },
                enabled = showIqdAmount && selectedMethodState.value == "qicard" && qiCardAvailable,
                modifier = Modifier.fillMaxWidth(),
            )
        }
    }
}
