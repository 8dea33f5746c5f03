/*
 * Builds one of two full-screen panels, chosen by the public constructor that created the
 * instance: the emergency panel (mode 0) or the support chat (mode 1). Each public constructor
 * fills only the fields its panel reads and passes null for the rest. Because the primary
 * constructor is private, the non-null assertions in each branch hold for every instance. The SOS
 * panel shows a title, a description and two full-width buttons. The chat panel shows an
 * empty-state message or a lazy message list, with a draft field and a send button below. Click
 * handlers are wrapped in remember so they keep the same instance across recompositions.
 */
package app.passenger.ui2

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.passenger.data.EmergencyRepository
import app.passenger.data.PassengerSession
import app.passenger.data.SupportChatRepository
import app.passenger.ui.ScopedStateAction
import com.toptaxi.passenger.R
import kotlinx.coroutines.CoroutineScope

/**
 * İki paneli çizer: mode 0 acil durum (SOS) paneli, mode 1 destek sohbeti.
 */
class SupportPanelLambda private constructor(
    private val mode: Int,
    private val padding: PaddingValues,
    private val scope: CoroutineScope,
    private val listState: LazyListState?,
    private val supportMessages: MutableState<List<SupportChatMessage>>?,
    private val chatRepository: SupportChatRepository?,
    private val supportDraft: MutableState<String>?,
    private val emergencyRepository: EmergencyRepository?,
    private val passengerSession: PassengerSession?,
    private val context: Context?,
    private val onCancel: (() -> Unit)?,
) {
    /**
     * Chat panel: sets mode 1 and leaves the emergency repository, session, context and cancel
     * callback null.
     */
    constructor(
        padding: PaddingValues,
        listState: LazyListState,
        supportMessages: MutableState<List<SupportChatMessage>>,
        scope: CoroutineScope,
        chatRepository: SupportChatRepository,
        supportDraft: MutableState<String>,
    ) : this(1, padding, scope, listState, supportMessages, chatRepository, supportDraft, null, null, null, null)

    /**
     * Emergency panel: sets mode 0 and leaves the list state, messages, chat repository and draft
     * null.
     */
    constructor(
        padding: PaddingValues,
        scope: CoroutineScope,
        emergencyRepository: EmergencyRepository,
        passengerSession: PassengerSession,
        context: Context,
        onCancel: () -> Unit,
    ) : this(0, padding, scope, null, null, null, null, emergencyRepository, passengerSession, context, onCancel)

    /**
     * Must run in a composition. Any mode other than 0 draws the chat panel.
     */
    @Composable
    operator fun invoke() {
        when (mode) {
            0 -> {
                Column(
                    modifier = Modifier.fillMaxSize().padding(padding).padding(16.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Text(
                        text = stringResource(R.string.passenger_sos_emergency),
                        color = MaterialTheme.colorScheme.error,
                        style = MaterialTheme.typography.headlineMedium,
                    )
                    Spacer(Modifier.height(8.dp))
                    Text(
                        text = stringResource(R.string.passenger_sos_description),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                    )
                    Spacer(Modifier.height(24.dp))
                    // The SOS button uses the theme's error color as its container, matching the
                    // title color. Both buttons share the 54 dp height.
                    val sosColors = ButtonDefaults.buttonColors(containerColor = MaterialTheme.colorScheme.error)
                    val buttonHeight = 54.dp
                    // These assertions would throw NullPointerException if mode 0 lacked the
                    // emergency-panel fields, which the mode 0 constructor rules out.
                    val emergencyRepository = emergencyRepository!!
                    val passengerSession = passengerSession!!
                    val context = context!!
                    // The handler is recreated only when scope, repository, session or context
                    // changes, so recomposition does not give the Button a new click object.
                    val onSos = remember(scope, emergencyRepository, passengerSession, context) {
                        ScopedContextAction(scope, context, emergencyRepository, passengerSession, 7)
                    }
                    Button(
                        onClick = onSos,
                        modifier = Modifier.fillMaxWidth().height(buttonHeight),
                        colors = sosColors,
                        content = SosPanelContents.emergencyButton,
                    )
                    Spacer(Modifier.height(12.dp))
                    // The onCancel callback is passed straight through without remember, since it
                    // is already a single reference held by this instance.
                    Button(
                        onClick = onCancel!!,
                        modifier = Modifier.fillMaxWidth().height(buttonHeight),
                        content = SosPanelContents.cancelButton,
                    )
                }
            }
            else -> {
                Column(modifier = Modifier.fillMaxSize().padding(padding)) {
                    val messages = supportMessages!!
                    // Reading messages.value here subscribes this composition to the state. The
                    // panel therefore switches between the empty message and the list whenever the
                    // list becomes empty or non-empty.
                    if (messages.value.isEmpty()) {
                        // The weight(1f) modifier makes the empty-state box take the height the
                        // input row leaves over, keeping the row at the bottom. The list below
                        // uses the same weight.
                        Box(
                            modifier = Modifier.weight(1f).fillMaxWidth().padding(32.dp),
                            contentAlignment = Alignment.Center,
                        ) {
                            Text(
                                text = stringResource(R.string.passenger_support_chat_empty),
                                color = MaterialTheme.colorScheme.onSurfaceVariant,
                                textAlign = TextAlign.Center,
                                style = MaterialTheme.typography.bodyMedium,
                            )
                        }
                    } else {
                        val spacing = 12.dp
                        // Keyed on the MutableState<Any?> holder, not its value; the list content object
                        // survives new messages and must read messages.value when the list is laid
                        // out.
                        val listContent = remember(messages) {
                            StateCallback(9, messages) as LazyListScope.() -> Unit
                        }
                        // The list state comes from the caller, so the scroll position lives
                        // outside this instance and survives recomposition.
                        LazyColumn(
                            modifier = Modifier.weight(1f).fillMaxWidth().padding(horizontal = 16.dp, vertical = spacing),
                            state = listState!!,
                            verticalArrangement = Arrangement.spacedBy(spacing),
                            content = listContent,
                        )
                    }
                    // The ime insets padding lifts the input row above the on-screen keyboard
                    // while it is open.
                    Row(
                        modifier = Modifier.fillMaxWidth().padding(12.dp).windowInsetsPadding(WindowInsets.ime),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        val draft = supportDraft!!
                        // remember has no key, so the first draft state is kept; a caller passing
                        // a different MutableState<Any?> later would have edits written to the old one.
                        val onDraftChange = remember { StateCallback(10, draft) as (String) -> Unit }
                        // The field shows draft.value, so typed text appears only after
                        // onDraftChange writes it back to the draft state.
                        OutlinedTextField(
                            value = draft.value,
                            onValueChange = onDraftChange,
                            modifier = Modifier.weight(1f),
                            placeholder = SupportChatContents.placeholder,
                        )
                        Spacer(Modifier.width(8.dp))
                        val chatRepository = chatRepository!!
                        // The send handler is given the draft state holder rather than its current
                        // text. It is rebuilt only when scope or chatRepository changes.
                        val onSend = remember(scope, chatRepository) {
                            ScopedStateAction(scope, draft, chatRepository, 17)
                        }
                        IconButton(onClick = onSend, content = SupportChatContents.sendIcon)
                    }
                }
            }
        }
    }
}
