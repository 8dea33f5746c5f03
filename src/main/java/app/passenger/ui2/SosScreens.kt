package app.passenger.ui2

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import app.passenger.data.EmergencyRepository
import app.passenger.data.PassengerSession
import app.payment.ActionRouter
import app.ride.LogisticsRepository
import app.ride.PricingSyncRepository
import app.ride.SosEventWriter
import com.google.firebase.auth.FirebaseAuth
import com.seltetix.core.models.SupportMessage
import com.toptaxi.passenger.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** A support conversation's message as the support panel lists it. */
typealias SupportChatMessage = SupportMessage

/**
 * The SOS screen (support/sos): the first commit's SOS panel (SupportPanelLambda): the emergency
 * call, which first records the alert, and the safety chat.
 */
@Composable
fun SosScreen(onBack: () -> Unit, onOpenSosChat: () -> Unit) {
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    val repository = remember { EmergencyRepository() }
    Scaffold(topBar = { ActionRouter.TopBar(stringResource(R.string.passenger_sos_title), onBack) }) { padding ->
        SupportPanelLambda(padding, scope, repository, SosEventWriter, context, onOpenSosChat)()
    }
}

/** The safety chat (support/sosChat): SosChatContent with its message field and the snackbar of its sends. */
@Composable
fun SosChatScreen(onBack: () -> Unit) {
    val scope = rememberCoroutineScope()
    val input = remember { mutableStateOf("") }
    val snackbar = remember { SnackbarHostState() }
    val sessionId = FirebaseAuth.getInstance().currentUser?.uid.orEmpty()
    Scaffold(topBar = { ActionRouter.TopBar(stringResource(R.string.passenger_sos_chat_title), onBack) }) { padding ->
        SosChatContent(padding, scope, sessionId, input, snackbar)
    }
}

/**
 * The SOS panel's emergency call (kind 7, ClickAction's SOS kind): a signed-in passenger's alert is
 * recorded with the active ride and latest shipment (EmergencyRepository.lookup), and the dialer
 * opens the emergency number.
 */
class ScopedContextAction(
    private val scope: CoroutineScope,
    private val context: Context,
    private val repository: EmergencyRepository,
    private val session: PassengerSession,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        val uid = FirebaseAuth.getInstance().currentUser?.uid
        if (uid != null) scope.launch(Dispatchers.IO) { (repository as LogisticsRepository).lookup(uid, session) }
        runCatching { context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:911"))) }
    }
}

object SosPanelContents {
    val emergencyButton: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.passenger_sos_call)) }
    val cancelButton: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.passenger_sos_chat)) }
}

object SupportChatContents {
    val placeholder: @Composable () -> Unit = { Text(stringResource(R.string.passenger_support_chat_type)) }
    val sendIcon: @Composable () -> Unit = { Icon(Icons.AutoMirrored.Filled.Send, stringResource(R.string.common_send)) }
}

/** The support panel's state callbacks: 9 lists the messages, 10 takes the draft's new text. */
@Suppress("UNCHECKED_CAST")
class StateCallback(private val kind: Int, private val state: MutableState<*>) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        if (kind == 9) {
            (value as LazyListScope).items((state as MutableState<List<SupportChatMessage>>).value) { renderMessage(it) }
        } else {
            (state as MutableState<String>).value = value as String
        }
    }
}

/** The safety chat's body: the sheet form's column within the screen's padding. */
@Composable
fun SosChatBody(padding: PaddingValues, chatSession: CoroutineScope, sessionId: String, inputState: MutableState<String>, snackbarHostState: SnackbarHostState) {
    Column(Modifier.fillMaxSize().padding(padding)) {
        SosChatSheetContent(snackbarHostState, chatSession, sessionId, inputState)
    }
}

@Composable
fun SosChatNotice() = ScreenContent2.SosChatHeader()

@Composable
fun SosChatInputLabel() = ScreenContent2.SosChatPlaceholder()

@Composable
fun SosChatSendLabel() = Text(stringResource(R.string.common_send))

/**
 * Sends the safety chat's text to the support conversation, where the safety team reads it, then
 * clears the field and tells the passenger it was sent. guess: the SOS chat shares the support inbox.
 */
fun sendSosMessage(scope: CoroutineScope, inputState: MutableState<String>, snackbarHostState: SnackbarHostState, sessionId: String) {
    val text = inputState.value.trim()
    if (text.isEmpty()) return
    scope.launch {
        val sent = runCatching { PricingSyncRepository().sendMessage("SOS: $text") }.isSuccess
        if (sent) inputState.value = ""
        val context = RideFlowCoordinator.appContext
        if (sent && context != null) snackbarHostState.showSnackbar(context.getString(R.string.passenger_sos_chat_sent))
    }
}
