package widgets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/*
 * Form pieces that Java restart lambdas call as FormScreens.X(..., composer, flags), written from
 * those calls (PrimaryButtonContent restarts actionPanel).
 */
object FormScreens {
    /**
     * An action panel: its title and a field reporting edits to onValueChange, the subtitle, the
     * items (each picked through onItemPicked), and the primary button (onClick, busy while loading)
     * with the other actions under it. Nothing shows while not visible.
     */
    @JvmStatic
    @Composable
    fun actionPanel(
        title: String, onValueChange: (String) -> Unit, onClick: () -> Unit, enabled: Boolean, loading: Boolean,
        visible: Boolean, subtitle: String?, onPrimary: () -> Unit, onSecondary: () -> Unit, onTertiary: () -> Unit,
        onDismiss: () -> Unit, items: List<Any?>, onItemPicked: (Any?) -> Unit,
    ) {
        if (!visible) return
        val text = remember { mutableStateOf("") }
        Column(Modifier.fillMaxWidth().padding(16.dp)) {
            Text(title)
            OutlinedTextField(text.value, { text.value = it; onValueChange(it) }, Modifier.fillMaxWidth())
            if (!subtitle.isNullOrEmpty()) Text(subtitle)
            items.forEach { item -> Text(item.toString(), Modifier.fillMaxWidth().clickable { onItemPicked(item) }.padding(8.dp)) }
            Button(onClick = { onClick(); onPrimary() }, enabled = enabled && !loading, modifier = Modifier.fillMaxWidth()) {
                if (loading) CircularProgressIndicator(Modifier.padding(2.dp)) else Text(title)
            }
            TextButton(onClick = onSecondary) { Text(subtitle ?: title) }
            TextButton(onClick = onTertiary) { Text("…") }
            TextButton(onClick = onDismiss) { Text("×") }
        }
    }
}
