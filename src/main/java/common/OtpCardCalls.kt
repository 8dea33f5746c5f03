package common

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.passenger.ui2.content
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.payment.OtpInputRow
import app.payment.ResendCodeRow

/*
 * The sign-up OTP card's calls as it makes them, with the composer and its change flags: each
 * runs the app's composable on that composer.
 */

/** The code boxes (OtpInputRow). */
fun AddTextField(digits: List<String>, focusRequesters: List<*>, text: Color, border: Color, focused: Color, container: Color, composer: Composer, changed: Int) {
    composer.content { OtpInputRow(digits, focusRequesters, text, border, focused, container) }
}

/** The resend row (ResendCodeRow). */
fun PrimaryButton(title: String, countdown: String, resend: String, counting: Boolean, onResend: () -> Unit, text: Color, link: Color, composer: Composer, changed: Int) {
    composer.content { ResendCodeRow(title, countdown, resend, counting, onResend, text, link) }
}

/** The card's full-width verify button. */
fun SubmitButton(changed: Int, composer: Composer, label: String, onClick: () -> Unit, enabled: Boolean) {
    composer.content { Button(onClick, Modifier.fillMaxWidth().height(54.dp), enabled) { Text(label) } }
}

/** A flag's current value. */
fun flagValue(state: MutableState<Boolean>): Boolean = state.value
