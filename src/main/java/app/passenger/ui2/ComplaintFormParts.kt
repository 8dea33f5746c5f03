package app.passenger.ui2

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.res.stringResource
import app.data.Repository
import app.ride.ComplaintRepository
import com.seltetix.core.models.Complaint
import com.seltetix.core.models.Ride
import com.toptaxi.passenger.R
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The assistant's question field and send icon (ComplaintFormContent mode 0). */
object SearchBarLambdas {
    val searchPlaceholder: (Composer, Int) -> Unit = { composer, _ -> composer.content { ScreenContent2.AiChatPlaceholder() } }
    val searchButtonContent: (Composer, Int) -> Unit = { composer, _ -> composer.content { ScreenContent2.SendIconButton() } }
}

/**
 * Sends the assistant's question, as AiChatScreen does: the question joins [messages], the field
 * empties, [typing] holds until SupportChatRequest adds the answer (or [error] its failure).
 * Guess: [emptyReply] and [failed] are the title and message slots, [context] the query slot; the
 * detail and progress states and the category and submitting texts have no use here.
 */
class SearchClickHandler(
    private val scope: CoroutineScope,
    private val draft: MutableState<Any?>,
    private val typing: MutableState<Any?>,
    private val error: MutableState<Any?>,
    private val detailState: MutableState<Any?>,
    private val progressState: MutableState<Any?>,
    private val functions: Repository,
    private val emptyReply: String,
    private val failed: String,
    private val category: String,
    private val submitting: String,
    private val context: String,
    private val dateFormat: SimpleDateFormat,
    private val messages: SnapshotStateList<Any?>,
    private val history: SnapshotStateList<Any?>,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        val question = (draft.value as String).trim()
        if (question.isEmpty() || typing.value == true) return
        messages.add(AiMessage(question, true, dateFormat.format(Date())))
        draft.value = ""
        error.value = null
        typing.value = true
        scope.launch(
            block = SupportChatRequest(
                history as MutableList<AiHistoryTurn>, question, context, functions, emptyReply, dateFormat,
                messages as MutableList<AiMessage>, { error.value = it }, failed, { typing.value = it },
            ),
        )
    }
}

/** The complaint form's notice without a ride, and its sent dialog's title and text. */
object ComplaintLambdas {
    val noRideContent: (Composer, Int) -> Unit = { composer, _ -> composer.content { ScreenContent2.NoActiveRideItem() } }
    val dialogTitle: (Composer, Int) -> Unit = { composer, _ -> composer.content { Text(stringResource(R.string.complaints_sent_title)) } }
    val dialogText: (Composer, Int) -> Unit = { composer, _ -> composer.content { Text(stringResource(R.string.complaints_sent_message)) } }
}

/** The complaint's type and description fields (ComplaintFormContent's card): RideCardContent's kind 1. */
typealias ComplaintFieldsContent = RideCardContent

/**
 * The complaint form's submit, as FormSubmitAction3 kind 0 checks and SubmitComplaintCoroutine
 * sends: a missing type or description shows [typeError] or [descriptionError]; else the complaint
 * about the ride goes to [repository] and [sent] opens the sent dialog, or [failed] shows.
 * Guess: the texts come in that order, [passengerName] last.
 */
class SubmitComplaintAction(
    private val typeError: String,
    private val descriptionError: String,
    private val scope: CoroutineScope,
    private val rideState: MutableState<Any?>,
    private val type: MutableState<Any?>,
    private val error: MutableState<Any?>,
    private val description: MutableState<Any?>,
    private val submitting: MutableState<Any?>,
    private val failed: String,
    private val repository: ComplaintRepository,
    private val passengerName: String,
    private val sent: MutableState<Any?>,
) : () -> Unit {
    override fun invoke() {
        val subject = (type.value as String?).orEmpty()
        val text = (description.value as String?).orEmpty().trim()
        if (subject.isBlank()) { error.value = typeError; return }
        if (text.isBlank()) { error.value = descriptionError; return }
        val ride = rideState.value as Ride? ?: return
        val userId = ride.userId ?: return
        val driverId = ride.driverId ?: return
        submitting.value = true
        error.value = null
        scope.launch {
            val complaint = Complaint("", ride.id, driverId, ride.driver?.name, userId, passengerName.ifBlank { null }, subject, text)
            val result = runCatching { repository.submit(complaint) }
            submitting.value = false
            if (result.isSuccess) {
                sent.value = true
                type.value = ""
                description.value = ""
            } else {
                error.value = failed
            }
        }
    }
}

/** Closes the complaint's sent dialog ([kind] 4 of the dialog's actions). */
class DismissAction(private val kind: Int, private val shown: MutableState<Any?>) : () -> Unit {
    override fun invoke() { shown.value = false }
}

/** The sent dialog's OK button ([kind] 3), which closes it. */
class DialogButtonContent(private val kind: Int, private val shown: MutableState<Any?>) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = composer.content {
        TextButton({ shown.value = false }) { Text(stringResource(R.string.common_ok)) }
    }
}
