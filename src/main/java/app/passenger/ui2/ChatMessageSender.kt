/*
 * Sends one ride chat message and undoes the optimistic UI if the send throws: the entry matching
 * the message is removed from the booking session, the text is written back into the sending state
 * and a short toast reports the failure.
 */
package app.passenger.ui2

import android.content.Context
import android.widget.Toast
import app.collections.ListExtensions
import app.ride.RideChatRepository
import androidx.compose.runtime.MutableState
import app.snapshots.BookingSession
import com.toptaxi.passenger.R

class ChatMessageSender(
    private val chatApi: RideChatRepository,
    private val chatId: String,
    private val senderId: String,
    private val originalText: String,
    private val message: String,
    private val eventChannel: BookingSession,
    private val context: Context,
    private val sendingState: MutableState<String>
) {
    suspend fun send() {
        // Any throw from the repository lands in onFailure, so send() does not rethrow send
        // errors.
        runCatching {
            chatApi.sendMessage(
                rideId = chatId,
                senderId = senderId,
                text = originalText,
                senderName = message
            )
        }.onFailure {
            ListExtensions.removeWhere(eventChannel, MessageMatchLambda(message, 0))
            sendingState.value = originalText
            Toast
                .makeText(context, context.getString(R.string.passenger_chat_send_failed), Toast.LENGTH_SHORT)
                .show()
        }
    }
}
