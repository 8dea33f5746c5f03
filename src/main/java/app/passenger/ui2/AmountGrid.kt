package app.passenger.ui2

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.payment.formatIqd

/**
 * One cell of WalletActionLambda's amount grid: the amount at index, chosen when it equals the
 * given amount; a tap hands it to onSelect as the list holds it (the amount screen's whole amounts).
 */
class ItemListRenderer(private val items: List<*>, private val amount: Double, private val onSelect: (Any?) -> Unit) {
    @Composable
    operator fun invoke(scope: LazyGridItemScope, index: Int) {
        val item = items[index]
        val value = (item as Number).toDouble()
        FilterChip(selected = value == amount, onClick = { onSelect(item) }, label = { Text(formatIqd(value)) })
    }
}

/** An IQD amount with its grouping, after the given prefix (WalletAmountContent2's "IQD 7,000"). */
fun formatIqd(amount: Int, prefix: String): String = prefix + java.text.NumberFormat.getIntegerInstance(java.util.Locale.US).format(amount)
