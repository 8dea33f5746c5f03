package app.passenger.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.passenger.data.ChatRepository
import app.passenger.ride.RideChatMessageBubble
import app.payment.ActionRouter
import com.google.firebase.auth.FirebaseAuth
import com.seltetix.core.models.ChatMessage
import com.toptaxi.passenger.R
import java.util.UUID
import kotlinx.coroutines.launch

/**
 * The ride's chat with its driver (chat/{rideId}, the graph's ComposableRoute kind 6): the messages
 * as the chat keeps them (the passenger's own at the end), the empty text while there are none, and
 * the message field of at most 100 characters. A sent message shows at once and is stored by
 * ChatMessageSender, which takes it back, with the text, when the chat refuses it (no trip under
 * way, or the passenger's share of characters used up).
 */
@Composable
fun RideChatScreen(rideId: String, onBack: () -> Unit) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val repository = remember { ChatRepository() }
    val userId = remember { FirebaseAuth.getInstance().currentUser?.uid.orEmpty() }
    val messages = remember { mutableStateListOf<ChatMessage>() }
    val input = remember { mutableStateOf("") }
    val sentIds = remember { HashSet<String>() }
    LaunchedEffect(rideId) {
        repository.observeMessages(rideId).collect { stored ->
            // Sent messages the chat has not stored yet stay shown after the stored ones.
            val pending = messages.filter { sent -> sent.id in sentIds && stored.none { it.senderId == sent.senderId && it.text == sent.text } }
            messages.clear()
            messages.addAll(stored + pending)
        }
    }
    Scaffold(topBar = { ActionRouter.TopBar(stringResource(R.string.passenger_chat_title), onBack) }) { padding ->
        Column(Modifier.fillMaxSize().padding(padding)) {
            LazyColumn(Modifier.weight(1f).fillMaxWidth()) {
                // The empty chat's text (PassengerScreenLambdas' slot that RideComposables3 holds).
                if (messages.isEmpty()) item(content = PassengerScreenLambdas.emptyMessagesContent)
                items(messages) { RideChatMessageBubble(it, it.senderId == userId) }
            }
            // PaymentScreenContent kind 1's count of the characters the field still takes.
            Text(stringResource(R.string.passenger_chat_chars_left, maxOf(100 - input.value.length, 0)), Modifier.padding(horizontal = 16.dp))
            Row(Modifier.fillMaxWidth().padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
                // RideSelectionAction kind 0: text past 100 characters is not taken.
                OutlinedTextField(input.value, { if (it.length <= 100) input.value = it }, Modifier.weight(1f), placeholder = { ScreenContent2.ChatPlaceholder() })
                IconButton(onClick = {
                    // RideActionLambda kind 2: the message shows and the field clears before it is sent.
                    val text = input.value.trim()
                    if (text.isNotBlank()) {
                        val messageId = UUID.randomUUID().toString()
                        sentIds.add(messageId)
                        messages.add(ChatMessage(messageId, userId, text))
                        input.value = ""
                        scope.launch { ChatMessageSender(repository, rideId, userId, text, messageId, messages, context, input).send() }
                    }
                }) { ScreenContent2.SendButton() }
            }
        }
    }
}
