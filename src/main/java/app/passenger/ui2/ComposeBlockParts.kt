package app.passenger.ui2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.ImeAction
import app.passenger.theme.PassengerPalette
import kotlinx.coroutines.CoroutineScope

// ComposeBlock kind 3 is the safety chat's form: its notice card, field label, send action and
// the send button's label.
@Composable
fun InputCardHeader() = SosChatNotice()

@Composable
fun InputLabel() = SosChatInputLabel()

@Composable
fun SubmitButtonLabel() = SosChatSendLabel()

/** The safety chat's send button: sends [input]'s text for [sessionId] (sendSosMessage). */
class InputSubmitAction(
    private val scope: CoroutineScope,
    private val input: MutableState<String>,
    private val snackbarHostState: SnackbarHostState,
    private val sessionId: String,
) : () -> Unit {
    override fun invoke() = sendSosMessage(scope, input, snackbarHostState, sessionId)
}

/** The modifier a section (ComposeBlock kind 2's SectionContainer) is laid out by. */
typealias SectionLayout = Modifier

/**
 * ComposeBlock kind 2's search field over [query]: edits go to [onQueryChange], and the keyboard's
 * search action hands [queryState]'s text to [onSearch].
 */
@Composable
fun ScreenSectionContent(query: String, onQueryChange: (Any?) -> Unit, queryState: MutableState<*>, onSearch: (Any?) -> Unit) {
    OutlinedTextField(
        value = query,
        onValueChange = onQueryChange,
        modifier = Modifier.fillMaxWidth(),
        singleLine = true,
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
        keyboardActions = KeyboardActions(onSearch = { onSearch(queryState.value) }),
    )
}

/** The palette's main text colour, under the name the clear icon's tint reads. */
val PassengerPalette.text: Color get() = Color(textPrimary.toULong())
