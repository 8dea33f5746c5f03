package app.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.components.ButtonUi

// Form pieces the payment screens call (FormTextField, SectionHeader, OptionRow) and no file declares.

/** The app's form field (ButtonUi.AppTextField) under the name the payment method form uses. */
@Composable
fun FormTextField(value: String, onValueChange: (String) -> Unit, label: String, placeholder: String? = null) {
    ButtonUi.AppTextField(value, onValueChange, label = label, placeholder = placeholder)
}

/** A section's title above its rows. */
@Composable
fun SectionHeader(text: String, modifier: Modifier = Modifier) {
    Text(text, modifier = modifier, style = MaterialTheme.typography.titleSmall, fontWeight = FontWeight.SemiBold)
}

/**
 * A selectable option: its icon (the drawable leadingIconRes when one is given), title and
 * subtitle, and a radio mark; a disabled row is dimmed and takes no clicks.
 */
@Composable
fun OptionRow(
    title: String,
    subtitle: String,
    selected: Boolean,
    leadingIcon: ImageVector,
    enabled: Boolean,
    onClick: () -> Unit,
    leadingIconRes: Int = 0,
) {
    Row(
        modifier = Modifier.fillMaxWidth().alpha(if (enabled) 1f else 0.5f).selectable(selected = selected, enabled = enabled, onClick = onClick).padding(vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        if (leadingIconRes != 0) Icon(painterResource(leadingIconRes), contentDescription = null) else Icon(leadingIcon, contentDescription = null)
        Column(Modifier.weight(1f)) {
            Text(title, style = MaterialTheme.typography.bodyLarge)
            Text(subtitle, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
        }
        RadioButton(selected = selected, onClick = null, enabled = enabled)
    }
}
