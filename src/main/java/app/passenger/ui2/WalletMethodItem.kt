/*
 * Draws the wallet payment option as a lazy-list item: while isReady is false it shows a bordered
 * placeholder card, and once ready it shows a wallet row with a localized title, an availability
 * label and the integer balance. The chosen content runs through a composable lambda invoked with
 * the composer and flags this item received, after the usual skip check.
 */
package app.passenger.ui2

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.toptaxi.passenger.R
import app.payment.FareCalculator

class WalletMethodItem(
    private val balance: Int,
    private val onSelect: Function2<*, *, *>?,
    private val isReady: Boolean
) : Function3<Any?, Any?, Any?, Unit> {
    override fun invoke(receiver: Any?, composerArg: Any?, changedArg: Any?) {
        val itemScope = receiver as LazyItemScope
        val composer = composerArg as Composer
        val flags = (changedArg as Number).toInt()
        // Skipping needs the 0x10 bit set with 0x01 clear and a skipping composer; for example
        // flags 16 may skip, while flags 0 or 17 always draw.
        if ((flags and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The content runs in the given composer through a composable lambda (a class can't be composable itself).
            androidx.compose.runtime.internal.composableLambdaInstance(1370548421, true) @androidx.compose.runtime.Composable {
            Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
                // The placeholder border takes outlineVariant at 45 percent alpha, and its inner
                // content is the shared WalletPlaceholders.loadingContent.
                if (!isReady) {
                    // Placeholder card shown until the wallet method can be offered
                    Card(
                        modifier = Modifier.fillMaxWidth(),
                        shape = RoundedCornerShape(16.dp),
                        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface),
                        border = BorderStroke(1.dp, MaterialTheme.colorScheme.outlineVariant.copy(alpha = 0.45f)),
                        content = WalletPlaceholders.loadingContent
                    )
                } else {
                    val title = stringResource(R.string.wallet_method_zaincash_title)
                    val available = stringResource(R.string.wallet_available)
                    // The row is marked selectable only when onSelect is not null, and the fourth
                    // argument is passed as null; the same onSelect, possibly null, is wrapped in
                    // WalletSelectCallback.
                    FareCalculator.WalletMethodRow(
                        title,
                        available,
                        balance,
                        null,
                        (onSelect != null),
                        WalletSelectCallback(onSelect, 3)
                    )
                }
            }
            }.invoke(composer, flags)
        }
    }
}
