package app.ui.components

import androidx.compose.runtime.Composable
import app.components.ButtonUi

/** The app's form field (ButtonUi.AppTextField) under the name the payment method form uses. */
@Composable
fun FormTextField(value: String, onValueChange: (String) -> Unit, label: String, placeholder: String? = null) {
    ButtonUi.AppTextField(value, onValueChange, label = label, placeholder = placeholder)
}
