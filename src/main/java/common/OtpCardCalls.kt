package common

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.payment.OtpInputRow
import app.payment.ResendCodeRow

/*
 * The sign-up OTP card's calls as it makes them, with the composer and its change flags: each
 * hands on to the app's composable through a composable lambda invoked with that composer.
 */

private val otpInputRow = composableLambdaInstance(1861244270, false, @Composable { digits: List<String>, focusRequesters: List<*>, text: Color, border: Color, focused: Color, container: Color ->
    OtpInputRow(digits, focusRequesters, text, border, focused, container)
})

private val resendCodeRow = composableLambdaInstance(1861244271, false, @Composable { title: String, countdown: String, resend: String, counting: Boolean, onResend: () -> Unit, text: Color, link: Color ->
    ResendCodeRow(title, countdown, resend, counting, onResend, text, link)
})

private val submitButton = composableLambdaInstance(1861244272, false, @Composable { label: String, onClick: () -> Unit, enabled: Boolean ->
    Button(onClick, Modifier.fillMaxWidth().height(54.dp), enabled) { Text(label) }
})

/** The code boxes (OtpInputRow). */
fun AddTextField(digits: List<String>, focusRequesters: List<*>, text: Color, border: Color, focused: Color, container: Color, composer: Composer, changed: Int) {
    otpInputRow.invoke(digits, focusRequesters, text, border, focused, container, composer, changed)
}

/** The resend row (ResendCodeRow). */
fun PrimaryButton(title: String, countdown: String, resend: String, counting: Boolean, onResend: () -> Unit, text: Color, link: Color, composer: Composer, changed: Int) {
    resendCodeRow.invoke(title, countdown, resend, counting, onResend, text, link, composer, changed)
}

/** The card's full-width verify button. */
fun SubmitButton(changed: Int, composer: Composer, label: String, onClick: () -> Unit, enabled: Boolean) {
    submitButton.invoke(label, onClick, enabled, composer, changed)
}

/** A flag's current value. */
fun flagValue(state: MutableState<Boolean>): Boolean = state.value
