package app.passenger.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.padding
import app.payment.StringUtils
import com.toptaxi.passenger.R

/** A click that opens (kinds 3, 22: the date picker, the dial-code sheet) or closes (kind 21) what a flag shows. */
@Suppress("UNCHECKED_CAST")
class StateAction(private val kind: Int, private val state: MutableState<*>) : () -> Unit {
    override fun invoke() {
        (state as MutableState<Boolean>).value = kind != 21
    }
}

/** A field's or a dropdown's new value into its state (the text fields and expanded flags of the forms). */
@Suppress("UNCHECKED_CAST")
class StateUpdater(private val kind: Int, private val state: MutableState<*>) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        (state as MutableState<Any?>).value = value
    }
}

/** The login phone field's input (kind 2): digits only, ASCII, and a new number clears the last refusal. */
class PhoneChangeHandler(
    private val phone: MutableState<String>,
    private val invalid: MutableState<Boolean>,
    private val error: MutableState<String?>,
    private val kind: Int,
) : (String) -> Unit {
    override fun invoke(value: String) {
        phone.value = StringUtils.normalize(value).filter { it.isDigit() }.take(15)
        invalid.value = false
        error.value = null
    }
}

/**
 * The login phone field: the dial code (a click opens the country list), the number, refused in
 * the error colour, and the keyboard's done submits.
 */
@Composable
fun ConditionalSuspendAction(
    phone: String,
    onPhoneChange: (String) -> Unit,
    dialCode: String,
    isError: Boolean,
    onDialCodeClick: () -> Unit,
    onDone: () -> Any?,
) {
    OutlinedTextField(
        value = phone,
        onValueChange = onPhoneChange,
        modifier = Modifier.fillMaxWidth(),
        leadingIcon = {
            Text(
                dialCode,
                Modifier.clickable(onClick = onDialCodeClick).padding(horizontal = 12.dp),
                color = MaterialTheme.colorScheme.primary,
                fontWeight = FontWeight.SemiBold,
            )
        },
        placeholder = { Text(stringResource(R.string.passenger_login_phone_placeholder)) },
        isError = isError,
        singleLine = true,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone, imeAction = ImeAction.Done),
        keyboardActions = KeyboardActions(onDone = { onDone() }),
    )
}

/** The login card's effect that keeps its button in view: ConditionalSuspendAction under the name the card calls. */
typealias BringIntoViewEffect = ConditionalSuspendAction

suspend operator fun ConditionalSuspendAction.invoke() = run()

/**
 * A button's gradient fill and label (kind 2: sign in), as PassengerScreenContent3's button kind
 * draws it; that class stays out until its other kinds build.
 */
class ButtonGradientContent(private val brush: Brush, private val kind: Int) {
    @Composable
    operator fun invoke() {
        Box(Modifier.fillMaxWidth().background(brush), contentAlignment = Alignment.Center) {
            Text(stringResource(R.string.passenger_login_sign_in), fontWeight = FontWeight.Medium, style = MaterialTheme.typography.headlineSmall)
        }
    }
}

/**
 * Runs composable content on the composer a content lambda written as a class is invoked with
 * (its invoke takes the composer and the change flags, as compiled composable lambdas do).
 */
@Suppress("UNCHECKED_CAST")
fun Composer.content(block: @Composable () -> Unit) {
    (block as (Composer, Int) -> Unit).invoke(this, 0)
}
