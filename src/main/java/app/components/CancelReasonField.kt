package app.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The cancel sheet's free-text reason field. */
@Composable
fun CancelReasonField(value: String, onValueChange: (String) -> Unit, hint: String, singleLine: Boolean) {
    OutlinedTextField(value, onValueChange, Modifier.fillMaxWidth(), placeholder = { Text(hint) }, singleLine = singleLine)
}
