/*
 * Lays out the SOS chat in two forms: a full-screen Surface that delegates to SosChatBody, and a
 * sheet with a title, notice, text field and send button. Both forms take the same chat coroutine
 * scope, session id, input state and snackbar host state. The text field writes straight into the
 * input state, and the send button passes all four to sendSosMessage.
 */
package app.passenger.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.toptaxi.passenger.R
import kotlinx.coroutines.CoroutineScope

/**
 * Fills the whole screen with the theme background color and hands every argument on to
 * SosChatBody unchanged.
 */
@Composable
internal fun SosChatContent(
    padding: PaddingValues,
    chatSession: CoroutineScope,
    sessionId: String,
    inputState: MutableState<String>,
    snackbarHostState: SnackbarHostState,
) {
    Surface(
        modifier = Modifier.fillMaxSize(),
        color = MaterialTheme.colorScheme.background,
    ) {
        SosChatBody(
            padding = padding,
            chatSession = chatSession,
            sessionId = sessionId,
            inputState = inputState,
            snackbarHostState = snackbarHostState,
        )
    }
}

/**
 * Must be called with a ColumnScope receiver. Its own inner Column adds 16dp horizontal and 12dp
 * vertical padding, with 12dp gaps between the children.
 */
@Composable
internal fun ColumnScope.SosChatSheetContent(
    snackbarHostState: SnackbarHostState,
    chatSession: CoroutineScope,
    sessionId: String,
    inputState: MutableState<String>,
) {
    // The snackbar host is placed before the content column, so messages posted to
    // snackbarHostState appear above the title.
    SnackbarHost(snackbarHostState)
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(R.string.passenger_sos_chat_title),
            style = MaterialTheme.typography.titleLarge,
        )
        // RoundedCornerShape with an Int takes a percent of the shape's size, not dp, unlike the
        // button's 12.dp corners.
        Surface(
            shape = RoundedCornerShape(14),
            color = MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.25f),
        ) {
            SosChatNotice()
        }
        TextField(
            value = inputState.value,
            onValueChange = { inputState.value = it },
            modifier = Modifier.fillMaxWidth(),
            label = { SosChatInputLabel() },
        )
        // The button is disabled while the input is empty or only whitespace, so this button never
        // calls sendSosMessage with blank text.
        Button(
            onClick = { sendSosMessage(chatSession, inputState, snackbarHostState, sessionId) },
            modifier = Modifier
                .fillMaxWidth()
                .height(50.dp),
            enabled = !inputState.value.isBlank(),
            shape = RoundedCornerShape(12.dp),
        ) {
            SosChatSendLabel()
        }
    }
}
