package app.passenger.ui2

import android.content.Context
import android.widget.Toast
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.ride.ChatRepository
import app.ride.LogisticsRepository
import com.google.firebase.functions.FirebaseFunctions
import com.seltetix.core.models.CancellationSource
import com.seltetix.core.models.ChatMessage
import com.seltetix.core.models.PaymentMethod
import com.seltetix.core.models.Ride
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope

/*
 * The tasks RideActionLambda launches, one a kind, each handing on to the repositories' own work.
 * The first commit gives their names and arguments only; what each does follows its kind's comments.
 */

/** Kind 0: the picked payment method goes on the passenger's active ride; then [onDone], and loading ends. */
class UpdatePaymentMethodTask(
    private val onDone: () -> Unit, private val repository: RideRepository, private val userId: String,
    private val method: PaymentMethod, private val loading: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            runCatching { repository.updatePaymentMethod(userId, method) }.onSuccess { onDone() }
        } finally {
            loading.value = false
        }
    }
}

/**
 * Kind 1: the ride is paid from the wallet (guess: the states are the result, the error and the
 * paid flag); the guard is released when done, so it can run again.
 */
@Suppress("UNCHECKED_CAST")
class ProcessRideTask(
    private val guard: AtomicBoolean, private val repository: RideRepository, private val ride: Ride,
    private val result: MutableState<*>, private val error: MutableState<*>, private val paid: MutableState<*>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            runCatching { repository.payWithWallet(ride.id, ride.finalFare ?: ride.estimatedFare) }
                .onSuccess { (result as MutableState<Any?>).value = it; (paid as MutableState<Any?>).value = true }
                .onFailure { (error as MutableState<Any?>).value = it.message }
        } finally {
            guard.set(false)
        }
    }
}

/** Kind 2: the message shown at once is sent to the ride's chat (ChatMessageSender takes it back on failure). */
class SendChatMessageTask(
    private val chat: ChatRepository, private val rideId: String, private val senderId: String, private val text: String,
    private val messageId: String, private val messages: SnapshotStateList<ChatMessage>, private val context: Context,
    private val input: MutableState<String>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = ChatMessageSender(chat, rideId, senderId, text, messageId, messages, context, input).send()
}

/**
 * Kind 3: the ride's fare is offered again at [total], urgent with [urgencyFee]; a failure is told in
 * a toast. Loading ends either way and [offered] marks a sent offer.
 */
class OfferFareTask(
    private val loading: MutableState<Boolean>, private val repository: RideRepository, private val ride: Ride,
    private val total: Double, private val urgencyFee: Double, private val context: Context, private val offered: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        loading.value = true
        runCatching { repository.updateOffer(ride.id, total, ride.minimumFare, true, urgencyFee) }
            .onSuccess { offered.value = true }
            .onFailure { Toast.makeText(context, it.localizedMessage ?: "", Toast.LENGTH_SHORT).show() }
        loading.value = false
    }
}

/** Kind 6: the wheel's spin (spinRouletteEffect): the prize, the spinning flag, the error and the lost flag. */
@Suppress("UNCHECKED_CAST")
class LoadDataTask(
    private val functions: FirebaseFunctions, private val rotation: Animatable<Float, AnimationVector1D>,
    private val prize: MutableState<Any?>, private val spinning: MutableState<Boolean>, private val error: MutableState<*>,
    private val lost: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        spinRouletteEffect(functions, rotation, error as MutableState<Int?>, spinning, prize as MutableState<Int?>, lost)(scope)
}

/** Kind 7: the ride's rating of [stars] with the comment (guess: the first state) is sent; the second state marks it sent. */
@Suppress("UNCHECKED_CAST")
class SubmitSelectionTask(
    private val repository: RideRepository, private val comment: MutableState<*>, private val submitted: MutableState<*>,
    private val stars: MutableState<Int>, private val rideId: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        runCatching { repository.submitRating(rideId, stars.value, (comment.value as String?)?.takeIf { it.isNotBlank() }) }
            .onSuccess { (submitted as MutableState<Any?>).value = true }
    }
}

/**
 * The last kind: the shipment is cancelled by the passenger with the reason the first state holds
 * (guess), then [onDone]; a failure's message goes to the second state.
 */
@Suppress("UNCHECKED_CAST")
class SubmitRequestTask(
    private val onDone: () -> Unit, private val reason: MutableState<*>, private val repository: LogisticsRepository,
    private val shipmentId: String, private val error: MutableState<*>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        runCatching { repository.cancelShipment(shipmentId, reason.value as String?, CancellationSource.passenger) }
            .onSuccess { onDone() }
            .onFailure { (error as MutableState<Any?>).value = it.message }
    }
}

/** The pick steps under the name the booking check gives them (RideActionLambda kind 4). */
typealias SelectionStep = RideStep

/**
 * The ride's notices for a request (submitRequest): the passenger's notifications about ride [rideId]
 * go to [status], a failure's message to [error]; loading ends either way (guess: the first commit
 * gives only the call).
 */
suspend fun RequestRideLambda(
    repository: app.ride.NotificationRepository, userId: String, rideId: String, status: MutableState<Any?>,
    error: MutableState<String?>, loading: MutableState<Boolean>,
) {
    runCatching { repository.fetchNotifications(userId).filter { it.rideId == rideId } }
        .onSuccess { status.value = it }
        .onFailure { error.value = it.message }
    loading.value = false
}

/**
 * The request ReasonSubmitCoroutine launches: the signed-in passenger's [reason] goes to the
 * feedback; success or the failure's message lands in its state, and submitting ends either way.
 */
class ReasonRequestCoroutine(
    private val users: app.ride.UserRepository, private val reason: String,
    private val feedback: com.seltetix.app.passenger.ui.FeedbackRepository, private val success: MutableState<Any?>,
    private val failure: MutableState<Any?>, private val error: MutableState<String?>, private val submitting: MutableState<Boolean>,
) {
    suspend fun run() {
        val uid = app.firebase.FirestoreProvider.session().currentUser?.uid
        runCatching { feedback.submitReason(checkNotNull(uid) { "Not signed in" }, reason) }
            .onSuccess { success.value = reason }
            .onFailure { failure.value = it; error.value = it.message }
        submitting.value = false
    }
}
