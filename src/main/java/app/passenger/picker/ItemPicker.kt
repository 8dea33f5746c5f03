package app.passenger.picker

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.MenuAnchorType
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

/**
 * A number picker as a dropdown: the values min to max (shown through itemLabels where given, by
 * their index), the selected one in the field. The wheel's wrapping has no meaning for a list.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun itemPickerDropdown(
    modifier: Modifier,
    title: String,
    min: Int,
    max: Int,
    selected: Int,
    itemLabels: Array<String>? = null,
    wrapSelectorWheel: Boolean = true,
    onSelectedChange: (Int) -> Unit,
) {
    val expanded = remember { mutableStateOf(false) }
    val label = { value: Int -> itemLabels?.getOrNull(value) ?: value.toString() }
    Column(modifier) {
        ExposedDropdownMenuBox(expanded.value, { expanded.value = it }) {
            OutlinedTextField(
                value = label(selected),
                onValueChange = {},
                readOnly = true,
                label = { Text(title) },
                trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded.value) },
                modifier = Modifier.fillMaxWidth().menuAnchor(MenuAnchorType.PrimaryNotEditable),
            )
            ExposedDropdownMenu(expanded.value, { expanded.value = false }) {
                for (value in min..max) {
                    DropdownMenuItem(text = { Text(label(value)) }, onClick = {
                        onSelectedChange(value)
                        expanded.value = false
                    })
                }
            }
        }
    }
}
