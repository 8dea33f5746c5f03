package components

import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** One choice of a few (TopBoxSheet's payer and payment type): filled when [selected], outlined otherwise; greyed out unless [enabled]. */
@Composable
fun OptionButton(label: String, selected: Boolean, modifier: Modifier = Modifier, enabled: Boolean = true, onClick: () -> Unit) {
    if (selected) Button(onClick, modifier, enabled) { Text(label) } else OutlinedButton(onClick, modifier, enabled) { Text(label) }
}
