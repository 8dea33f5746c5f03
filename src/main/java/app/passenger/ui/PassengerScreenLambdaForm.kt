package app.passenger.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.payment.formatIqd
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * PassengerScreenLambda6's general form (the list first, the variant last) as the wallet list
 * (SupportListContent) calls it in an item: variant 8, the quick amounts as rows of keys, each a
 * tap that hands its amount and the snackbar (fourth) to the callback (fifth) in the scope (second).
 * Guess: the amount is what the key hands on. Stands in for variant 8 of PassengerScreenLambda.kt
 * (left out); once that builds, this hands on to its class.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
@Composable
fun PassengerScreenLambda(list: List<*>, fifth: Any?, second: Any?, third: Any?, fourth: Any?, variant: Int) {
    if (variant != 8) return
    val onKey = fifth as (Any?, Any?) -> Any?
    val scope = second as CoroutineScope
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        for (row in list as List<List<*>>) {
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                for (entry in row) {
                    val key = (entry as Number).toInt()
                    OutlinedButton({ scope.launch { onKey(key, fourth) } }, Modifier.weight(1f)) { Text(formatIqd(key.toDouble())) }
                }
                // A row with a single key keeps the key at its width.
                if (row.size == 1) Spacer(Modifier.weight(1f))
            }
        }
    }
}
