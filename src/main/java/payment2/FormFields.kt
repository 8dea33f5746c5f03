package payment2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/* The profile form's text and dropdown fields (ProfileFormContent): textColor fills the field, labelColor edges it while focused. */

@Composable
private fun fieldColors(textColor: Color, labelColor: Color) = OutlinedTextFieldDefaults.colors(
    focusedTextColor = MaterialTheme.colorScheme.onSurface,
    unfocusedTextColor = MaterialTheme.colorScheme.onSurface,
    focusedContainerColor = textColor,
    unfocusedContainerColor = textColor,
    focusedBorderColor = labelColor,
    unfocusedBorderColor = MaterialTheme.colorScheme.outline.copy(alpha = 0.3f),
)

@Composable
fun TextFieldComposable(
    value: String,
    onValueChange: (String) -> Unit,
    label: String,
    singleLine: Boolean = false,
    readOnly: Boolean = false,
    textColor: Color,
    labelColor: Color,
) {
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = Modifier.fillMaxWidth(),
        label = { Text(label) },
        singleLine = singleLine,
        readOnly = readOnly,
        shape = RoundedCornerShape(14.dp),
        colors = fieldColors(textColor, labelColor),
    )
}

@Composable
fun DropdownFieldComposable(
    value: String,
    label: String,
    expanded: Boolean,
    onExpandedChange: () -> Unit,
    options: List<String>,
    onSelect: (String) -> Unit,
    textColor: Color,
    labelColor: Color,
) {
    Box {
        OutlinedTextField(
            value = value,
            onValueChange = { },
            modifier = Modifier.fillMaxWidth(),
            label = { Text(label) },
            readOnly = true,
            trailingIcon = { IconButton(onClick = onExpandedChange) { Icon(Icons.Filled.ArrowDropDown, label) } },
            shape = RoundedCornerShape(14.dp),
            colors = fieldColors(textColor, labelColor),
        )
        DropdownMenu(expanded = expanded, onDismissRequest = onExpandedChange) {
            options.forEach { option -> DropdownMenuItem(text = { Text(option) }, onClick = { onSelect(option) }) }
        }
    }
}
