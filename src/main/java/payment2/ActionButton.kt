@file:JvmName("ActionButton")

package payment2

import androidx.compose.runtime.Composable
import app.components.ButtonUi
import app.passenger.profile.ButtonVariant

/** The app's button (ButtonUi's dialog form) under the name the ride sheet imports: its caption, click, variant and height in dp. */
@Composable
fun ActionButton(text: String, onClick: () -> Unit, variant: ButtonVariant, height: Int) = ButtonUi(text, onClick, variant, height)
