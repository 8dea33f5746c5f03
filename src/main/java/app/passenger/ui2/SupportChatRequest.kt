/*
 * Sends one support chat message with prior history to the chatWithSupport callable function and
 * records a non-blank reply in the message list. Any failure is reported through onError, and
 * onComplete(false) runs on every path.
 */
package app.passenger.ui2

import com.google.firebase.functions.FirebaseFunctions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.tasks.await
import java.text.SimpleDateFormat
import java.util.Date

class SupportChatRequest(
    private val history: MutableList<AiHistoryTurn>,
    private val message: String,
    private val context: String,
    private val functions: FirebaseFunctions,
    private val emptyReplyMessage: String,
    private val dateFormat: SimpleDateFormat,
    private val messages: MutableList<AiMessage>,
    private val onError: (String) -> Unit,
    private val fallbackErrorMessage: String,
    private val onComplete: (Boolean) -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // Each earlier turn becomes a role/parts map; the new message travels separately under
            // "message".
            val historyArr = history.map { mapOf("role" to it.role, "parts" to it.parts) }
            val data = hashMapOf<String, Any>(
                "message" to message,
                "history" to historyArr,
                "context" to context
            )
            val result = functions.getHttpsCallable("chatWithSupport").call(data).await()
            val reply = T.b_2.t0(result.data)
            // A null or blank reply throws with emptyReplyMessage, and the catch passes that
            // message to onError.
            if (reply.isNullOrBlank()) error(emptyReplyMessage)
            messages.add(AiMessage(reply, dateFormat.format(Date()), false))
            // History gains the user turn and then the model turn only after a successful reply; a
            // failure leaves it unchanged.
            history.add(AiHistoryTurn("user", message))
            history.add(AiHistoryTurn("model", reply))
        } catch (e: Exception) {
            onError(e.localizedMessage ?: fallbackErrorMessage)
        } finally {
            // Runs after both success and failure.
            onComplete(false)
        }
    }
}
