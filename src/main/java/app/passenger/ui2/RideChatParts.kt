package app.passenger.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Face
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.chat.ChatApi
import app.passenger.address.AddressFormHandler
import app.ride.RideService
import com.google.android.gms.maps.model.LatLng
import com.seltetix.core.models.ChatMessage
import com.seltetix.core.models.Ride
import java.text.SimpleDateFormat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The ride report form's steps (ChatContentLambda kind 1): the place, then the details. */
enum class FormStep { LOCATION, DETAILS }

/** The assistant's face in the ride chat's welcome. */
@Composable
fun AiAssistantAvatar() = Icon(Icons.Filled.Face, null, Modifier.padding(16.dp).size(40.dp), tint = MaterialTheme.colorScheme.primary)

/**
 * Sends [text] to the ride's chat (RideChatRepository.sendMessage) as the passenger, the chat's
 * draft and reply cleared; [sending], when given, holds meanwhile.
 */
@Suppress("UNCHECKED_CAST")
internal fun sendRideChat(
    scope: CoroutineScope, chatApi: ChatApi, rideId: String, passengerId: String, passengerName: String, text: String,
    draft: MutableState<*>, reply: MutableState<String?>, sending: MutableState<*>?,
) {
    val message = text.trim()
    if (message.isEmpty() || sending?.value == true) return
    (sending as MutableState<Any?>?)?.value = true
    scope.launch {
        val sent = runCatching { chatApi.sendMessage(rideId, passengerId, message, passengerName) }.isSuccess
        if (sent) {
            (draft as MutableState<Any?>).value = ""
            reply.value = null
        }
        sending?.value = false
    }
}

/** A quick question's chip: sends the question to the ride's chat. */
class QuickQuestionClick(
    private val question: String, private val dateFormat: SimpleDateFormat, private val messages: SnapshotStateList<*>,
    private val pending: SnapshotStateList<*>, private val chatApi: ChatApi, private val rideId: String, private val chatId: String,
    private val passengerId: String, private val passengerName: String, private val passengerPhone: String,
    private val scope: CoroutineScope, private val draft: MutableState<*>, private val reply: MutableState<String?>,
    private val editing: MutableState<*>, private val aiChat: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() = sendRideChat(scope, chatApi, rideId, passengerId, passengerName, question, draft, reply, null)
}

/** The ride chat's messages, newest first (the list is drawn reversed), each its text. */
class ChatItemsContent(private val kind: Int, private val items: List<*>) : (LazyListScope) -> Unit {
    override fun invoke(list: LazyListScope) {
        list.items(items.asReversed()) { item ->
            Text((item as? ChatMessage)?.text ?: item.toString(), Modifier.fillMaxWidth())
        }
    }
}

/** The message replied to ([reply]) under [replyLabel], with the icon that drops the reply. */
@Composable
fun ReplyPreviewContent(
    passengerPhone: String, dateFormat: SimpleDateFormat, chatApi: ChatApi, rideId: String, chatId: String, passengerId: String,
    passengerName: String, scope: CoroutineScope, reply: MutableState<String?>, messages: SnapshotStateList<*>,
    pending: SnapshotStateList<*>, editing: MutableState<*>, draft: MutableState<*>, replyLabel: String,
) {
    Row(Modifier.fillMaxWidth().padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
        Column(Modifier.weight(1f)) {
            Text(replyLabel, style = MaterialTheme.typography.labelMedium, color = MaterialTheme.colorScheme.primary)
            Text(reply.value.orEmpty(), maxLines = 2)
        }
        IconButton({ reply.value = null }) { Icon(Icons.Filled.Close, null) }
    }
}

/** The ride chat's field and send icon: sends the draft to the ride's chat while nothing is sending. */
@Suppress("UNCHECKED_CAST")
@Composable
fun ChatInputBar(
    scope: CoroutineScope, sending: MutableState<*>, draft: MutableState<*>, reply: MutableState<String?>, editing: MutableState<*>,
    aiChat: MutableState<Boolean>, chatApi: ChatApi, rideId: String, chatId: String, passengerId: String, passengerName: String,
    passengerPhone: String, dateFormat: SimpleDateFormat, messages: SnapshotStateList<*>, pending: SnapshotStateList<*>,
) {
    val text = (draft.value as String?).orEmpty()
    Row(Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        OutlinedTextField(text, { (draft as MutableState<Any?>).value = it }, Modifier.weight(1f), placeholder = { ScreenContent2.AiChatPlaceholder() })
        IconButton({ sendRideChat(scope, chatApi, rideId, passengerId, passengerName, text, draft, reply, sending) }, enabled = text.isNotBlank() && sending.value != true) {
            ScreenContent2.SendIconButton()
        }
    }
}

/** Loads the passenger's rides ([userId]) into [items] for the report form, [loading] meanwhile. Guess: the id slot is the passenger's. */
@Suppress("UNCHECKED_CAST")
class LoadRidesAction(
    private val loading: MutableState<*>, private val userId: String, private val scope: CoroutineScope, private val error: MutableState<*>,
    private val rides: RideService, private val items: MutableState<*>, private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        (loading as MutableState<Any?>).value = true
        scope.launch {
            val result = runCatching { rides.getRideHistory(userId) }
            result.getOrNull()?.let { (items as MutableState<Any?>).value = it }
            (error as MutableState<Any?>).value = result.exceptionOrNull()?.localizedMessage
            loading.value = false
        }
    }
}

/** Reads the picked ride again ([RideService.getRide]) into its place in [items]. */
@Suppress("UNCHECKED_CAST")
class SelectRideAction(
    private val userId: String, private val scope: CoroutineScope, private val items: MutableState<*>, private val rides: RideService,
    private val error: MutableState<*>,
) : (Any?) -> Unit {
    override fun invoke(picked: Any?) {
        val ride = picked as? Ride ?: return
        scope.launch {
            val fresh = runCatching { rides.getRide(ride.id) }.getOrNull() ?: return@launch
            (items as MutableState<Any?>).value = (items.value as List<*>).map { if ((it as? Ride)?.id == fresh.id) fresh else it }
        }
    }
}

/**
 * The place step's go-on: with a picked point, [error] is cleared, the point's address
 * ([AddressFormHandler]) goes to [address] and the point to [place], [result] records it and the
 * attempt is counted. Guess: the result is the named point.
 */
@Suppress("UNCHECKED_CAST")
class SubmitLocationAction(
    private val scope: CoroutineScope, private val location: MutableState<*>, private val error: MutableState<*>, private val place: MutableState<*>,
    private val address: MutableState<*>, private val submitting: MutableState<*>, private val result: MutableState<*>, private val chatId: String,
    private val attempts: MutableIntState, private val handler: AddressFormHandler,
) : () -> Unit {
    override fun invoke() {
        val point = location.value as LatLng?
        if (point == null || submitting.value == true) return
        (error as MutableState<Any?>).value = null
        (submitting as MutableState<Any?>).value = true
        attempts.intValue += 1
        scope.launch {
            val name = runCatching { handler.addressOf(point) }.getOrNull()
            if (name != null) (address as MutableState<Any?>).value = name
            (place as MutableState<Any?>).value = point
            (result as MutableState<Any?>).value = name ?: (address.value as String?)
            submitting.value = false
        }
    }
}
