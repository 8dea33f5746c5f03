/*
 * Draws one of two screens from outer padding: a support chat (kind 0) or a ride-list, location
 * and details flow (kind 1). Each constructor stores its arguments into the same shared, loosely
 * typed fields, and invoke casts them back according to kind, so a field's real type depends on
 * which constructor ran. In the chat branch, state holders and lists are handed to click handlers
 * and child composables that read and write them. In the flow branch, the current FormStep picks
 * the content to draw. Every field is a val, so only the states and lists they point to change.
 */
package app.passenger.ui2

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AssistChip
import androidx.compose.material3.AssistChipDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.chat.ChatApi
import app.common.SelectAndCloseAction
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import app.passenger.address.AddressFormHandler
import app.passenger.screens.DetailsStepContent
import app.passenger.screens.LocationStepContent
import app.passenger.screens.RideListContent
import app.ride.RideService
import com.google.android.gms.maps.model.LatLng
import com.toptaxi.passenger.R
import kotlinx.coroutines.CoroutineScope
import java.text.SimpleDateFormat

// Holds the content of two different screens; [kind] selects which one is drawn
// and how the shared fields are read.
class ChatContentLambda {
    /**
     * 0 when built by the chat constructor, 1 when built by the flow constructor; invoke treats
     * any value other than 0 as the flow.
     */
    private val kind: Int
    private val rideId: String
    private val scope: CoroutineScope
    /**
     * Holds a Brush for the chat and a RideService for the flow; each field named with "Or" below
     * follows the same pattern, with the chat meaning first and the flow meaning second.
     */
    private val backgroundOrRideService: Any
    private val messagesOrOnItemSelected: Any
    private val pendingMessagesOrOnClose: Any
    private val chatId: String
    /**
     * In the flow this is the current FormStep, where null means the ride list; in the chat it is
     * the AI-mode flag. It is typed MutableState<*> so that both uses fit.
     */
    private val aiChatOrStepState: MutableState<*>
    private val draftOrListLoadingState: MutableState<*>
    private val replyOrItemsState: MutableState<*>
    private val editingOrErrorState: MutableState<*>
    private val sendingOrLocationState: MutableState<*>
    /**
     * Fields typed Any must be cast in invoke. A cast to a class such as LazyListState fails at
     * once with ClassCastException if the wrong constructor ran, but generic casts such as
     * MutableState<Boolean> are unchecked and fail only when a value is read.
     */
    private val listStateOrAddressState: Any
    private val chatItemsOrSubmittingState: Any
    private val questionsOrPlaceState: Any
    private val dateFormatOrResultState: Any
    private val chatApiOrAttemptCounter: Any
    private val passengerIdOrFormHandler: Any
    private val passengerNameOrFirstFieldState: Any
    private val passengerPhoneOrSecondFieldState: Any
    private val replyLabelOrConsentState: Any

    /**
     * Builds the flow variant. Parameters arrive in a different order from the fields, so each
     * assignment below maps a flow argument onto the shared field in its slot.
     */
    constructor(
        rideId: String,
        scope: CoroutineScope,
        rideService: RideService,
        onItemSelected: (Any?) -> Unit,
        onClose: () -> Unit,
        chatId: String,
        stepState: MutableState<FormStep?>,
        listLoadingState: MutableState<Boolean>,
        itemsState: MutableState<List<*>>,
        errorState: MutableState<String?>,
        locationState: MutableState<LatLng?>,
        addressState: MutableState<String>,
        submittingState: MutableState<Boolean>,
        placeState: MutableState<*>,
        resultState: MutableState<*>,
        attemptCounter: MutableIntState,
        formHandler: AddressFormHandler,
        firstFieldState: MutableState<String>,
        secondFieldState: MutableState<String>,
        consentState: MutableState<Boolean>,
    ) {
        kind = 1
        this.rideId = rideId
        this.scope = scope
        backgroundOrRideService = rideService
        messagesOrOnItemSelected = onItemSelected
        pendingMessagesOrOnClose = onClose
        this.chatId = chatId
        aiChatOrStepState = stepState
        draftOrListLoadingState = listLoadingState
        replyOrItemsState = itemsState
        editingOrErrorState = errorState
        sendingOrLocationState = locationState
        listStateOrAddressState = addressState
        chatItemsOrSubmittingState = submittingState
        questionsOrPlaceState = placeState
        dateFormatOrResultState = resultState
        // Kept as Any here and cast back to MutableIntState only when the location submit action
        // is built.
        chatApiOrAttemptCounter = attemptCounter
        passengerIdOrFormHandler = formHandler
        passengerNameOrFirstFieldState = firstFieldState
        passengerPhoneOrSecondFieldState = secondFieldState
        replyLabelOrConsentState = consentState
    }

    /**
     * Builds the chat variant. draftState, editingState and sendingState stay untyped and are only
     * passed on to handlers and child composables; invoke never reads their values.
     */
    constructor(
        background: Brush,
        messages: SnapshotStateList<*>,
        listState: LazyListState,
        chatItems: List<*>,
        aiChatState: MutableState<Boolean>,
        quickQuestions: List<String>,
        dateFormat: SimpleDateFormat,
        chatApi: ChatApi,
        rideId: String,
        chatId: String,
        passengerId: String,
        passengerName: String,
        passengerPhone: String,
        scope: CoroutineScope,
        pendingMessages: SnapshotStateList<*>,
        draftState: MutableState<*>,
        replyState: MutableState<String?>,
        editingState: MutableState<*>,
        replyLabel: String,
        sendingState: MutableState<*>,
    ) {
        kind = 0
        backgroundOrRideService = background
        messagesOrOnItemSelected = messages
        listStateOrAddressState = listState
        chatItemsOrSubmittingState = chatItems
        aiChatOrStepState = aiChatState
        questionsOrPlaceState = quickQuestions
        dateFormatOrResultState = dateFormat
        chatApiOrAttemptCounter = chatApi
        this.rideId = rideId
        this.chatId = chatId
        passengerIdOrFormHandler = passengerId
        passengerNameOrFirstFieldState = passengerName
        passengerPhoneOrSecondFieldState = passengerPhone
        this.scope = scope
        pendingMessagesOrOnClose = pendingMessages
        draftOrListLoadingState = draftState
        replyOrItemsState = replyState
        editingOrErrorState = editingState
        // Read only while a reply is pending, when the preview card is drawn.
        replyLabelOrConsentState = replyLabel
        sendingOrLocationState = sendingState
    }

    /**
     * Recomposes whenever a state value read here changes, and it repeats every cast on each
     * recomposition.
     */
    @OptIn(ExperimentalLayoutApi::class)
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke(padding: PaddingValues) {
        // Any kind other than 0 falls into the flow branch.
        when (kind) {
            0 -> {
            val background = backgroundOrRideService as Brush
            val messages = messagesOrOnItemSelected as SnapshotStateList<*>
            val listState = listStateOrAddressState as LazyListState
            val chatItems = chatItemsOrSubmittingState as List<*>
            val aiChatState = aiChatOrStepState as MutableState<Boolean>
            val quickQuestions = questionsOrPlaceState as List<String>
            val dateFormat = dateFormatOrResultState as SimpleDateFormat
            val chatApi = chatApiOrAttemptCounter as ChatApi
            val passengerId = passengerIdOrFormHandler as String
            val passengerName = passengerNameOrFirstFieldState as String
            val passengerPhone = passengerPhoneOrSecondFieldState as String
            val pendingMessages = pendingMessagesOrOnClose as SnapshotStateList<*>
            val draftState = draftOrListLoadingState
            val replyState = replyOrItemsState as MutableState<String?>
            val editingState = editingOrErrorState
            // padding is applied before consumeWindowInsets(padding), so imePadding and
            // navigationBarsPadding add only insets not already covered by the outer padding; with
            // that order swapped, the keyboard and navigation bar space would be counted twice.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(background)
                    .padding(padding)
                    .consumeWindowInsets(padding)
                    .imePadding()
                    .navigationBarsPadding(),
            ) {
                // The welcome panel appears only in AI mode with no messages yet. Once a message
                // is added to messages or AI mode is turned off, the same recomposition switches
                // to the message list, because both values are read here.
                if (aiChatState.value && messages.isEmpty()) {
                    // weight(1f) gives this panel all height left after the reply card and input
                    // bar, keeping those at the bottom; verticalScroll lets the panel scroll when
                    // it is taller than that space.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(1f)
                            .verticalScroll(rememberScrollState())
                            .padding(16.dp),
                        verticalArrangement = Arrangement.spacedBy(12.dp),
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        Surface(
                            shape = CircleShape,
                            color = MaterialTheme.colorScheme.primaryContainer,
                            shadowElevation = 8.dp,
                        ) {
                            AiAssistantAvatar()
                        }
                        Text(
                            text = stringResource(R.string.ai_chat_welcome_title),
                            fontWeight = FontWeight.SemiBold,
                            style = MaterialTheme.typography.titleLarge,
                        )
                        Text(
                            text = stringResource(R.string.ai_chat_welcome_subtitle),
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            style = MaterialTheme.typography.bodyMedium,
                        )
                        Spacer(Modifier.height(8.dp))
                        Text(
                            text = stringResource(R.string.passenger_support_quick_questions),
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            style = MaterialTheme.typography.labelMedium,
                        )
                        Column(
                            modifier = Modifier.fillMaxWidth(),
                            verticalArrangement = Arrangement.spacedBy(8.dp),
                        ) {
                            for (question in quickQuestions) {
                                // Caches one handler per question. It is rebuilt only when the
                                // question or one of the listed plain values changes; the message
                                // lists and states it receives are captured by the cached
                                // instance.
                                val onClick = remember(
                                    question, dateFormat, chatApi, rideId, chatId,
                                    passengerId, passengerName, passengerPhone, scope,
                                ) {
                                    QuickQuestionClick(
                                        question, dateFormat, messages, pendingMessages, chatApi, rideId, chatId,
                                        passengerId, passengerName, passengerPhone, scope, draftState, replyState,
                                        editingState, aiChatState,
                                    )
                                }
                                AssistChip(
                                    onClick = onClick,
                                    label = { Text(question) },
                                    colors = AssistChipDefaults.assistChipColors(
                                        containerColor = MaterialTheme.colorScheme.surface,
                                        labelColor = MaterialTheme.colorScheme.onSurface,
                                    ),
                                    border = BorderStroke(1.dp, MaterialTheme.colorScheme.outlineVariant.copy(alpha = 0.5f)),
                                )
                            }
                        }
                    }
                } else {
                    // remember compares chatItems with equals, so the item content is rebuilt only
                    // when the item list changes.
                    val itemsContent = remember(chatItems) { ChatItemsContent(0, chatItems) }
                    // With reverseLayout, item 0 sits at the bottom and later items stack upward.
                    // The list keeps the same weight(1f) slot as the welcome panel, so switching
                    // branches does not move the input bar.
                    LazyColumn(
                        modifier = Modifier
                            .weight(1f)
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp, vertical = 12.dp),
                        state = listState,
                        reverseLayout = true,
                        verticalArrangement = Arrangement.spacedBy(12.dp),
                        content = itemsContent,
                    )
                }
                // The preview card exists only while replyState holds a non-null value; setting it
                // back to null removes the card and its spacer on the next recomposition.
                if (replyState.value != null) {
                    val replyLabel = replyLabelOrConsentState as String
                    Card(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 12.dp),
                        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface),
                        elevation = CardDefaults.cardElevation(defaultElevation = 1.dp),
                    ) {
                        ReplyPreviewContent(
                            passengerPhone, dateFormat, chatApi, rideId, chatId, passengerId, passengerName, scope,
                            replyState, messages, pendingMessages, editingState, draftState, replyLabel,
                        )
                    }
                    Spacer(Modifier.height(8.dp))
                }
                // The input bar is always the last child, below the list and any reply card. It
                // receives the sending state uncast, together with every state it may update.
                Surface(
                    modifier = Modifier.fillMaxWidth(),
                    color = MaterialTheme.colorScheme.surface,
                    tonalElevation = 6.dp,
                    shadowElevation = 6.dp,
                ) {
                    ChatInputBar(
                        scope, sendingOrLocationState, draftState, replyState, editingState, aiChatState, chatApi,
                        rideId, chatId, passengerId, passengerName, passengerPhone, dateFormat, messages,
                        pendingMessages,
                    )
                }
            }
            }
            else -> {
            // Cast once here because all three steps show the same error text.
            val errorState = editingOrErrorState as MutableState<String?>
            // Reading the step's value subscribes this branch, so writing a new FormStep into the
            // state switches the drawn step.
            when (aiChatOrStepState.value as FormStep?) {
                null -> {
                    val listLoading = draftOrListLoadingState.value as Boolean
                    val items = replyOrItemsState.value as List<*>
                    val error = errorState.value
                    val rideService = backgroundOrRideService as RideService
                    // Both actions are cached, keyed on rideId, scope and rideService. They are
                    // given the loading, items and error state holders rather than their values,
                    // so they can write results back and trigger recomposition.
                    val onRefresh = remember(rideId, scope, rideService) {
                        LoadRidesAction(draftOrListLoadingState, rideId, scope, editingOrErrorState, rideService, replyOrItemsState, 5)
                    }
                    val onSelect = remember(rideId, scope, rideService) {
                        SelectRideAction(rideId, scope, replyOrItemsState, rideService, editingOrErrorState)
                    }
                    val onItemSelected = messagesOrOnItemSelected as (Any?) -> Unit
                    val onClose = pendingMessagesOrOnClose as () -> Unit
                    // Combines the selection and close callbacks into one cached action, rebuilt
                    // only when either lambda changes.
                    val onOpen = remember(onItemSelected, onClose) {
                        SelectAndCloseAction(18, onItemSelected, onClose)
                    }
                    // The values read above (loading, items and error) are the ones that cause
                    // this list to recompose.
                    RideListContent(padding, listLoading, items, error, onRefresh, onSelect, onOpen)
                }
                FormStep.LOCATION -> {
                    val location = sendingOrLocationState.value as LatLng?
                    val address = (listStateOrAddressState as MutableState<String>).value
                    val submitting = (chatItemsOrSubmittingState as MutableState<Boolean>).value
                    val error = errorState.value
                    // Keyed only on scope and chatId. The action receives the location, error,
                    // place, address, submitting and result states, the attempt counter and the
                    // form handler, each cast here from its shared field to its flow type.
                    val onSubmit = remember(scope, chatId) {
                        SubmitLocationAction(
                            scope,
                            sendingOrLocationState,
                            editingOrErrorState,
                            questionsOrPlaceState as MutableState<*>,
                            listStateOrAddressState as MutableState<*>,
                            chatItemsOrSubmittingState as MutableState<*>,
                            dateFormatOrResultState as MutableState<*>,
                            chatId,
                            chatApiOrAttemptCounter as MutableIntState,
                            passengerIdOrFormHandler as AddressFormHandler,
                        )
                    }
                    // Address and submitting are read as plain values, so LocationStepContent
                    // redraws when the submit action writes to those states.
                    LocationStepContent(padding, location, address, submitting, error, onSubmit)
                }
                FormStep.DETAILS -> {
                    val address = (listStateOrAddressState as MutableState<String>).value
                    val firstFieldState = passengerNameOrFirstFieldState as MutableState<String>
                    val firstField = firstFieldState.value
                    val secondFieldState = passengerPhoneOrSecondFieldState as MutableState<String>
                    val secondField = secondFieldState.value
                    val consent = (replyLabelOrConsentState as MutableState<Boolean>).value
                    val error = errorState.value
                    // Both change handlers are remembered with no keys and capture their state
                    // holders from the first composition. Typing writes the text into the state,
                    // which recomposes this step with the new field value.
                    val onFirstFieldChange = remember { { text: String -> firstFieldState.value = text } }
                    val onSecondFieldChange = remember { { text: String -> secondFieldState.value = text } }
                    DetailsStepContent(
                        padding, address, firstField, secondField, consent, error, onFirstFieldChange,
                        onSecondFieldChange,
                    )
                }
            }
            }
        }
    }
}
