package app.passenger.wallet

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** The amount field's decoration: a faint "0" while the amount is empty, then the field itself. */
@Composable
fun AmountFieldDecoration(value: String, innerTextField: @Composable () -> Unit) {
    Box {
        if (value.isEmpty()) {
            Text("0", style = MaterialTheme.typography.displaySmall, color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.4f))
        }
        innerTextField()
    }
}
