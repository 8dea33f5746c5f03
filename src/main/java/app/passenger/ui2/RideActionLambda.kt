/*
 * Packs one of several screen actions into a single zero-argument callable. Each typed constructor
 * fixes kind and stores its arguments in the seven Any? fields, and invoke switches on kind and
 * casts those fields back to the types that constructor took. Most branches check a MutableState
 * flag or an input, change state at once, then launch a task object as the coroutine body in the
 * stored CoroutineScope. Because the state changes before the launch, a repeat call made before
 * the coroutine runs already sees it. Kind 4 instead returns a Boolean built from seven states,
 * and every other branch returns Unit.
 */
package app.passenger.ui2

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.payment.StringUtils
import app.payment.startActivitySafely
import app.ride.ChatRepository
import app.ride.LogisticsRepository
import app.ride.RideRepository
import com.google.android.gms.maps.model.LatLng
import com.seltetix.core.models.ChatMessage
import com.seltetix.core.models.PaymentMethod
import com.seltetix.core.models.Ride
import com.seltetix.core.models.TaxiPricingData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.functions.Function0
import androidx.compose.material3.SnackbarHostState

// Shared action class; kind selects which action runs.
class RideActionLambda : Function0<Any> {
        /**
         * Selects the branch in invoke. Each constructor sets it to a fixed value, except the one
         * taking a List, which receives it as an argument.
         */
        val kind: Int
        /**
         * The seven fields hold different types per kind. For example, context is a Context in
         * kind 3, a list in kinds 0 and 2, an AtomicBoolean in kind 1 and a String in kind 5. A
         * value of the wrong type throws ClassCastException when invoke casts it, so a constructor
         * and its branch must be changed together.
         */
        val status: Any?
        val id: Any?
        val password: Any?
        val value: Any?
        val username: Any?
        val context: Any?
        val isAuthenticated: Any?

        constructor(
                id: CoroutineScope,
                username: RideRepository,
                password: MutableState<TaxiPricingData?>,
                value: MutableState<Boolean>,
                isAuthenticated: MutableState<Boolean>,
                context: Context,
                status: Ride
        ) {
                // Kind 3 offers a fare. status is the Ride, password is the pricing state, value
                // and isAuthenticated are boolean states, and username is the repository.
                kind = 3
                this.status = status
                this.id = id
                this.password = password
                this.value = value
                this.username = username
                this.context = context
                this.isAuthenticated = isAuthenticated
        }

        constructor(
                id: CoroutineScope,
                password: MutableState<Boolean>,
                value: MutableState<Int>,
                context: MutableState<*>,
                status: MutableState<*>,
                username: RideRepository,
                isAuthenticated: String
        ) {
                // Kind 7 submits a numeric selection. Here isAuthenticated is a String that is
                // handed on to the task unchanged.
                kind = 7
                this.id = id
                this.password = password
                this.value = value
                this.context = context
                this.status = status
                this.username = username
                this.isAuthenticated = isAuthenticated
        }

        constructor(
                id: CoroutineScope,
                password: MutableState<Boolean>,
                value: MutableState<Boolean>,
                context: MutableState<*>,
                status: com.google.firebase.functions.FirebaseFunctions,
                isAuthenticated: androidx.compose.animation.core.Animatable<Float, androidx.compose.animation.core.AnimationVector1D>,
                username: MutableState<*>
        ) {
                // Kind 6 loads data through FirebaseFunctions. isAuthenticated holds an
                // Animatable, and username a state, and both are passed to the task.
                kind = 6
                this.id = id
                this.password = password
                this.value = value
                this.context = context
                this.status = status
                this.isAuthenticated = isAuthenticated
                this.username = username
        }

        constructor(
                id: CoroutineScope,
                password: MutableState<Boolean>,
                isAuthenticated: () -> Unit,
                value: MutableState<*>,
                context: LogisticsRepository,
                status: String,
                username: MutableState<*>
        ) {
                // Kind 8 has no branch of its own and is served by the else branch of invoke.
                kind = 8
                this.id = id
                this.password = password
                this.isAuthenticated = isAuthenticated
                this.value = value
                this.context = context
                this.status = status
                this.username = username
        }

        constructor(
                password: MutableState<Boolean>,
                value: MutableState<Boolean>,
                context: MutableState<Boolean>,
                status: MutableState<String>,
                id: MutableState<SelectionStep>,
                isAuthenticated: MutableState<LatLng?>,
                username: MutableState<LatLng?>
        ) {
                // Kind 4 stores seven states and no scope, because its branch only reads them and
                // launches nothing.
                kind = 4
                this.password = password
                this.value = value
                this.context = context
                this.status = status
                this.id = id
                this.isAuthenticated = isAuthenticated
                this.username = username
        }

        constructor(
                context: String,
                status: String,
                password: String,
                value: Context,
                id: CoroutineScope,
                isAuthenticated: SnackbarHostState,
                username: String
        ) {
                // Kind 5 shares text. context becomes the chooser title, status the subject and
                // password the body.
                kind = 5
                this.context = context
                this.status = status
                this.password = password
                this.value = value
                this.id = id
                this.isAuthenticated = isAuthenticated
                this.username = username
        }

        constructor(
                context: List<*>,
                status: Any?,
                id: CoroutineScope,
                password: MutableState<*>,
                value: Any?,
                isAuthenticated: Any?,
                username: Any?,
                kind: Int
        ) {
                // This is the only constructor that takes context as a List, which is what
                // branches 0 and 2 cast it to. The caller supplies kind, so the field types passed
                // here must match the branch chosen, or invoke throws on a cast.
                this.kind = kind
                this.context = context
                this.status = status
                this.id = id
                this.password = password
                this.value = value
                this.isAuthenticated = isAuthenticated
                this.username = username
        }

        constructor(
                context: AtomicBoolean,
                id: CoroutineScope,
                password: MutableState<Ride?>,
                username: RideRepository,
                value: MutableState<*>,
                status: MutableState<*>,
                isAuthenticated: MutableState<*>
        ) {
                // Kind 1 processes the current ride. context is the AtomicBoolean that its branch
                // uses as a one-shot guard.
                kind = 1
                this.context = context
                this.id = id
                this.password = password
                this.username = username
                this.value = value
                this.status = status
                this.isAuthenticated = isAuthenticated
        }

        /**
         * Casts to generic types are unchecked. A wrong element or value type inside a
         * MutableState or list therefore fails only where the value is later used, not at the
         * cast.
         */
        @Suppress("UNCHECKED_CAST")
        override fun invoke(): Any =
                when (kind) {
                        // Kind 0 looks for the payment method whose key equals the selected value.
                        // It launches the update only when both a method and the ride's userId
                        // exist; otherwise nothing changes.
                        0 -> {
                                val selectedKey = password as MutableState<*>
                                // A blank id falls back to the type name as the key. For example,
                                // a method with id "" and type name CARD matches a selection of
                                // "CARD". When several methods match, the first one in list order
                                // wins.
                                val method =
                                        (context as List<PaymentMethod>).firstOrNull { method ->
                                                method.id.ifBlank { method.type.name } == selectedKey.value
                                        }
                                if (method != null) {
                                        val userId = (status as Ride).userId
                                        if (userId != null) {
                                                // Loading is raised before the launch so the UI
                                                // shows it at once. The same state object is given
                                                // to the task.
                                                val loading = value as MutableState<Boolean>
                                                loading.value = true
                                                (id as CoroutineScope).launch(
                                                        block =
                                                                UpdatePaymentMethodTask(
                                                                        isAuthenticated as () -> Unit,
                                                                        username as RideRepository,
                                                                        userId,
                                                                        method,
                                                                        loading
                                                                )
                                                )
                                        }
                                }
                                Unit
                        }
                        1 -> {
                                // The ride is read once at call time, and the launched task
                                // receives that value even if the state changes afterwards. A null
                                // ride does nothing and leaves the guard untouched.
                                val ride = (password as MutableState<Ride?>).value
                                if (ride != null) {
                                        // The guard itself is passed to the task. Whether a later
                                        // call can run again therefore depends on the guard being
                                        // set back to false.
                                        val guard = context as AtomicBoolean
                                        // Runs the action at most once
                                        if (guard.compareAndSet(false, true)) {
                                                (id as CoroutineScope).launch(
                                                        block =
                                                                ProcessRideTask(
                                                                        guard,
                                                                        username as RideRepository,
                                                                        ride,
                                                                        value as MutableState<*>,
                                                                        status as MutableState<*>,
                                                                        isAuthenticated as MutableState<*>
                                                                )
                                                )
                                        }
                                }
                                Unit
                        }
                        // Kind 2 sends a chat message typed into the password state. status is the
                        // sender id and isAuthenticated a String given to the task.
                        2 -> {
                                val input = password as MutableState<String>
                                // Whitespace is trimmed first, so "  hi " is sent as "hi". Input
                                // of only spaces sends nothing and leaves the field's text as it
                                // was.
                                val text = input.value.trim()
                                if (!text.isBlank()) {
                                        // The random id is made here and also given to the task,
                                        // so the message added locally and the one sent share an
                                        // id.
                                        val messageId = UUID.randomUUID().toString()
                                        val senderId = status as String
                                        val message = ChatMessage(messageId, senderId, text)
                                        val messages = context as SnapshotStateList<ChatMessage>
                                        // The message is appended and the field is cleared before
                                        // the coroutine starts, so the list shows the message
                                        // without waiting for the send. The list and the input
                                        // state are both passed to the task.
                                        messages.add(message)
                                        input.value = ""
                                        (id as CoroutineScope).launch(
                                                block =
                                                        SendChatMessageTask(
                                                                value as ChatRepository,
                                                                isAuthenticated as String,
                                                                senderId,
                                                                text,
                                                                messageId,
                                                                messages,
                                                                username as Context,
                                                                input
                                                        )
                                        )
                                }
                                Unit
                        }
                        3 -> {
                                val ride = status as Ride
                                // The base fare is the offered fare, or the estimate when nothing
                                // was offered. It is then raised to the ride's minimum fare, or to
                                // 1000.0 when that minimum is null. Offered null, estimate 800 and
                                // no minimum give 1000.0; offered 1500 with minimum 1200 stays
                                // 1500.
                                val fare = ride.offeredFare ?: ride.estimatedFare
                                val offeredFare = fare.coerceAtLeast(ride.minimumFare ?: 1000.0)
                                // The pricing value is read once at call time and may be null. It
                                // goes to calculateFare together with the ride distance, which
                                // defaults to 0.0.
                                val taxiPricing = (password as MutableState<TaxiPricingData?>).value
                                val waitingCharges =
                                        StringUtils.calculateFare(
                                                taxiPricing,
                                                offeredFare,
                                                ride.distance ?: 0.0
                                        )
                                // The task receives both the total and its waiting part. For
                                // example, a base of 1000.0 with waiting charges of 150.0 gives
                                // 1150.0.
                                val totalAmount = offeredFare + waitingCharges

                                (id as CoroutineScope).launch(
                                        block =
                                                OfferFareTask(
                                                        value as MutableState<Boolean>,
                                                        username as RideRepository,
                                                        ride,
                                                        totalAmount,
                                                        waitingCharges,
                                                        context as Context,
                                                        isAuthenticated as MutableState<Boolean>
                                                )
                                )
                                Unit
                        }
                        // Kind 4 returns a Boolean rather than Unit. It is true only when password
                        // is true, value and context are false, the status text is blank, the step
                        // is not SELECT_DROP and both LatLng states are null. The && chain stops
                        // at the first check that fails.
                        4 ->
                                (password as MutableState<Boolean>).value &&
                                        !(value as MutableState<Boolean>).value &&
                                        !(context as MutableState<Boolean>).value &&
                                        (status as MutableState<String>).value.isBlank() &&
                                        (id as MutableState<SelectionStep>).value != SelectionStep.SELECT_DROP &&
                                        (isAuthenticated as MutableState<LatLng?>).value == null &&
                                        (username as MutableState<LatLng?>).value == null
                        // Builds a plain-text ACTION_SEND intent wrapped in a chooser. The chooser
                        // is started through startActivitySafely on the stored Context, together
                        // with the scope, the SnackbarHostState and the username string.
                        5 -> {
                                val intent = Intent(Intent.ACTION_SEND)
                                intent.type = "text/plain"
                                // Subject, body and title are cast to String?, so null values pass
                                // through to the intent.
                                intent.putExtra(Intent.EXTRA_SUBJECT, status as String?)
                                intent.putExtra(Intent.EXTRA_TEXT, password as String?)
                                val chooser = Intent.createChooser(intent, context as String?)
                                (value as Context).startActivitySafely(
                                        id as CoroutineScope,
                                        isAuthenticated as SnackbarHostState,
                                        username as String,
                                        chooser
                                )
                                Unit
                        }
                        // Kind 6 runs a load unless one is already in progress.
                        6 -> {
                                val loading = password as MutableState<Boolean>
                                // Before the launch, loading is set, the failure flag is cleared
                                // and the previous result is dropped. This way no stale result or
                                // error is shown while the new load runs.
                                if (!loading.value) {
                                        loading.value = true
                                        val failed = value as MutableState<Boolean>
                                        failed.value = false
                                        val result = context as MutableState<Any?>
                                        result.value = null
                                        (id as CoroutineScope).launch(
                                                block =
                                                        LoadDataTask(
                                                                status as com.google.firebase.functions.FirebaseFunctions,
                                                                isAuthenticated as androidx.compose.animation.core.Animatable<Float, androidx.compose.animation.core.AnimationVector1D>,
                                                                result,
                                                                loading,
                                                                username as MutableState<*>,
                                                                failed
                                                        )
                                        )
                                }
                                Unit
                        }
                        7 -> {
                                // Kind 7 does nothing while a submit is running or while the
                                // selection is 0. submitting is set only after both checks pass,
                                // so a zero selection leaves it false.
                                val submitting = password as MutableState<Boolean>
                                if (!submitting.value) {
                                        val selection = value as MutableState<Int>
                                        if (selection.value != 0) {
                                                submitting.value = true
                                                (id as CoroutineScope).launch(
                                                        block =
                                                                SubmitSelectionTask(
                                                                        username as RideRepository,
                                                                        context as MutableState<*>,
                                                                        status as MutableState<*>,
                                                                        selection,
                                                                        isAuthenticated as String
                                                                )
                                                )
                                        }
                                }
                                Unit
                        }
                        else -> {
                                // This branch is reached by kind 8 and by any kind without its own
                                // branch. It is guarded by submitting in the same way kind 6 is
                                // guarded by loading. The callback in isAuthenticated is handed to
                                // the task, not called here.
                                val submitting = password as MutableState<Boolean>
                                if (!submitting.value) {
                                        submitting.value = true
                                        (id as CoroutineScope).launch(
                                                block =
                                                        SubmitRequestTask(
                                                                isAuthenticated as () -> Unit,
                                                                value as MutableState<*>,
                                                                context as LogisticsRepository,
                                                                status as String,
                                                                username as MutableState<*>
                                                        )
                                        )
                                }
                                Unit
                        }
                }
}
