package app.passenger.ui2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ride.PaymentRepository
import com.google.firebase.functions.FirebaseFunctions
import com.seltetix.core.models.PaymentMethod
import java.text.SimpleDateFormat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// The names PaymentSectionContent calls (nothing creates it). Its kind 0 is the AI assistant's error
// row, whose button asks again; its kind 1 a payment section's body.

/**
 * Kind 0's button (guess: retry): the last question of [messages] goes again to the chatWithSupport
 * callable (SupportChatRequest) with [context], unless an answer is due ([typing]); the error
 * clears meanwhile. Guess: the strings come as handleUserMessage takes them, context, empty reply,
 * failure, detail, then the row's fallback text.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
class CardButtonAction(
    private val dateFormat: SimpleDateFormat, private val messages: SnapshotStateList<Any?>, private val history: SnapshotStateList<Any?>,
    private val functions: FirebaseFunctions, private val context: String, private val emptyReply: String, private val failed: String,
    private val detail: String, private val fallback: String, private val scope: CoroutineScope, private val draft: MutableState<Any?>,
    private val typing: MutableState<Any?>, private val error: MutableState<String?>,
) : () -> Unit {
    override fun invoke() {
        val question = messages.lastOrNull { (it as? AiMessage)?.isUser == true } as AiMessage? ?: return
        if (typing.value == true) return
        error.value = null
        typing.value = true
        scope.launch(
            block = SupportChatRequest(
                history as MutableList<AiHistoryTurn>, question.text, context, functions, emptyReply, dateFormat,
                messages as MutableList<AiMessage>, { error.value = it }, failed, { typing.value = it },
            ),
        )
    }
}

/**
 * Kind 1's body, in the scaffold's [padding] (guess: the payment methods of the passenger's ride):
 * the message, if any, then the methods of [items]; a tap puts the method on the passenger's active
 * ride (UpdatePaymentMethodTask for [userId]), [loading] meanwhile, and marks it in [selected].
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
class PaymentSectionBody(
    private val padding: PaddingValues, private val message: MutableState<String?>, private val title: String, private val subtitle: String,
    private val scope: CoroutineScope, private val userId: String, private val repository: PaymentRepository, private val label: String,
    private val loading: MutableState<Any?>, private val selected: MutableState<Any?>, private val items: List<Any?>,
    private val first: MutableState<Any?>, private val second: MutableState<Any?>, private val third: MutableState<Any?>,
    private val fourth: MutableState<Any?>,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = composeHandOn(composer, changed) {
        Column(Modifier.fillMaxSize().padding(padding).padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            message.value?.let { Text(it, color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodySmall) }
            for (method in items.filterIsInstance<PaymentMethod>()) {
                val key = method.id.ifBlank { method.type.name }
                Text(
                    method.name.ifBlank { rememberPaymentTypeLabel(method.type) } + if (selected.value == key) " ✓" else "",
                    Modifier.fillMaxWidth().clickable(enabled = loading.value != true) {
                        selected.value = key
                        loading.value = true
                        scope.launch(block = UpdatePaymentMethodTask({}, repository, userId, method, loading as MutableState<Boolean>))
                    }.padding(vertical = 12.dp),
                )
            }
        }
    }
}
