package app.payment

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.ride2.IraqiCityResolver
import app.valvovik.payment.ZainCashPayment
import app.valvovik.payment.ZainCashPaymentResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import com.seltetix.core.models.ProfileCompletionQuestion

/**
 * The shared helpers and screens the app calls as ComposeUtilsKt.X: from Kotlin by name, and from
 * Java as statics (with composer and flags for the composables), so each member is @JvmStatic.
 * Members are written from their callers as they come into the build.
 */
object ComposeUtilsKt {
    /**
     * Saves a ride (RideSaveAction): its line of the given texts, stamped with the date, goes to
     * the end of [saved] and the top of [recent]; busy is reported while it runs and the line as
     * the result.
     */
    @JvmStatic
    fun saveRide(
        first: String, dateFormat: java.text.SimpleDateFormat, saved: app.passenger.ui2.BookingSession,
        recent: app.passenger.ui2.BookingSession, functions: com.google.firebase.functions.FirebaseFunctions,
        second: String, third: String, fourth: String, fifth: String, onBusy: (Boolean) -> Unit,
        onError: (String?) -> Unit, onResult: (String) -> Unit, last: String, scope: CoroutineScope,
    ) {
        onBusy(true)
        onError(null)
        scope.launch {
            val line = listOf(first, second, third, fourth, fifth, last).filter { it.isNotBlank() }
                .plus(dateFormat.format(java.util.Date())).joinToString(" · ")
            saved.items.add(line)
            recent.items.add(0, line)
            onResult(line)
            onBusy(false)
        }
    }

    /** One message of the assistant's conversation (ScreenContentRouter 0): the first commit's bubble text. */
    @JvmStatic
    @Composable
    fun aiMessageItem(message: app.passenger.ui2.AiMessage) = app.passenger.ui2.TripContentRenderer.AiMessageItem(message).Render()

    /** An information line, as ScreenContentDispatch's other kinds restart it. */
    @JvmStatic
    @Composable
    fun infoText(text: String) = app.passenger.ui2.MutedText(text)

    /** A paid payment's result and Done (ScreenComposable kind 16): PaymentSuccessContent of the gateway's result. */
    @JvmStatic
    @androidx.compose.runtime.Composable
    fun PaymentSuccessContent(result: app.checkout.PaymentResult, onDone: () -> Unit): Unit = app.payment.PaymentSuccessContent(result as ZainCashPaymentResult, onDone)

    /** The ZainCash payment screen as SwitchedComposable's restart calls it: WalletScreens' PaymentStatusScreen. */
    @JvmStatic
    @Composable
    fun PaymentStatusScreen(amount: Double, existingOrderId: String, onPaymentResult: (ZainCashPaymentResult) -> Unit, onClose: () -> Unit) =
        app.payment.PaymentStatusScreen(amount, existingOrderId, onPaymentResult, onClose)

    /** The invite screen (support/invite), as ComposableDispatcher kind 7 restarts it */
    @JvmStatic
    @androidx.compose.runtime.Composable
    fun InviteScreen(onBack: () -> Unit) = app.payment.InviteScreen(onBack)

    /** A title over its value (StringsLambda mode 3). */
    @JvmStatic
    @Composable
    fun TitledText(title: String, value: String) {
        androidx.compose.foundation.layout.Column {
            androidx.compose.material3.Text(title, style = androidx.compose.material3.MaterialTheme.typography.labelMedium)
            androidx.compose.material3.Text(value, style = androidx.compose.material3.MaterialTheme.typography.bodyLarge)
        }
    }

    /** A label and its text on one line (StringsLambda's other modes). */
    @JvmStatic
    @Composable
    fun LabeledText(label: String, text: String) {
        androidx.compose.foundation.layout.Row {
            androidx.compose.material3.Text("$label: ", style = androidx.compose.material3.MaterialTheme.typography.bodyMedium)
            androidx.compose.material3.Text(text, style = androidx.compose.material3.MaterialTheme.typography.bodyMedium)
        }
    }

    /** Whether a ride in this status is still under way (ToggleAction2 kind 28): neither completed nor cancelled, as isRideActive reads a ride. */
    @JvmStatic
    fun isRideActive(status: com.seltetix.core.models.RideStatus): Boolean =
        status != com.seltetix.core.models.RideStatus.completed && status != com.seltetix.core.models.RideStatus.cancelled

    /** A city name in the form the pricing keys use (the custom fare field's label and hint keys go through it). */
    @JvmStatic
    fun normalizeCityName(city: String): String = app.ride2.normalizeCityName(city)

    /** The city an address lies in (its governorate name), or the trimmed address when none is known. */
    @JvmStatic
    fun shortenAddress(address: String): String = IraqiCityResolver.resolveCityName(address)

    /**
     * The referral code derived from a user id, as the profile's referral card derives it: "TOP"
     * and the id's last six characters in upper case.
     */
    @JvmStatic
    fun formatTopLabel(userId: String): String = "TOP" + userId.trim().takeLast(6).uppercase(java.util.Locale.ROOT)

    @JvmStatic
    fun getQuestionTitle(question: com.seltetix.core.models.ProfileCompletionQuestion, arabic: Boolean): String =
        app.payment.getQuestionTitle(question, arabic)

    @JvmStatic
    fun getPlaceholderText(question: com.seltetix.core.models.ProfileCompletionQuestion, arabic: Boolean): String =
        app.payment.getPlaceholderText(question, arabic)

    /**
     * The active ride's map in the form its restart lambda calls (MapScreenContent): RideComponents'
     * RideMap with the trail and route (guess: stops, interactive and followCamera have no part there).
     */
    @JvmStatic
    @androidx.compose.runtime.Composable
    fun RideMap(
        modifier: androidx.compose.ui.Modifier = androidx.compose.ui.Modifier, pickup: com.google.android.gms.maps.model.LatLng,
        dropoff: com.google.android.gms.maps.model.LatLng, driverLocation: com.google.android.gms.maps.model.LatLng?, stops: List<*>,
        routePoints: List<com.google.android.gms.maps.model.LatLng>, trailPoints: List<com.google.android.gms.maps.model.LatLng>,
        status: com.seltetix.core.models.RideStatus, interactive: Boolean, followCamera: Boolean, pickupEta: app.passenger.ui2.MapMarkerEta?,
        dropoffEta: app.passenger.ui2.MapMarkerEta?, driverEta: app.passenger.ui2.MapMarkerEta?,
    ) = app.passenger.components.RideMap(
        modifier, pickup, dropoff, driverLocation, trailPoints, routePoints, null, status,
        androidx.compose.foundation.isSystemInDarkTheme(), false, pickupEta, dropoffEta, driverEta,
    )

    /** The SOS screen (ActionLambda's last variant): app.payment.SupportScreen. */
    @JvmStatic
    @androidx.compose.runtime.Composable
    fun SupportScreen(onBack: () -> Unit, onOpenSosChat: () -> Unit) = app.payment.SupportScreen(onBack, onOpenSosChat)

    /** The ride banner (RideComposeBlock's restart, its arguments in that order): ui2's RideBanner. */
    @JvmStatic
    fun RideBanner(changed: Int, composer: androidx.compose.runtime.Composer, ride: com.seltetix.core.models.Ride, onClick: () -> Unit, modifier: androidx.compose.ui.Modifier) =
        app.passenger.ui2.composeHandOn(composer, changed) { app.passenger.ui2.RideBanner(ride, onClick, modifier) }

    /** The profile-completion screen (completeProfile). */
    @JvmStatic
    @androidx.compose.runtime.Composable
    fun BalanceScreen(onBack: () -> Unit) = app.passenger.ui2.ProfileCompletionScreen(onBack)

    /** The AI assistant (support/ai). */
    @JvmStatic
    @androidx.compose.runtime.Composable
    fun AiChatScreen(onBack: () -> Unit) = app.passenger.ui2.AiChatScreen(onBack)

    /** Sets a flag (ActionRouter.setBooleanState), for the Java callers that name it here. */
    @JvmStatic
    fun setBooleanState(state: androidx.compose.runtime.MutableState<in Boolean>, value: Boolean) = ActionRouter.setBooleanState(state, value)

    /** A callback or result page link's transaction id (PaymentResultCallback). */
    @JvmStatic
    fun getTransactionId(uri: android.net.Uri): String? = transactionIdOf(uri)

    /**
     * The outcome the ZainCash pay page reported (PaymentActionHandler, PaymentResultHandler): a
     * cancel closes the payment with cancelledMessage; anything else is verified with the gateway
     * (pendingRetry holds it while the check runs, one at a time), and only its answer settles it:
     * paid fills paymentResultState, another answer hands its message, or defaultMessage, to
     * onSelect.
     */
    @JvmStatic
    fun verifyPaymentResult(
        payment: ZainCashPayment, cancelledMessage: String, defaultMessage: String, scope: CoroutineScope,
        retryState: MutableState<Boolean>, pendingAction: MutableState<String>, pendingRetry: MutableState<Any?>,
        loadingState: MutableState<Boolean>, resultState: MutableState<ZainCashPaymentResult?>, onSelect: (String) -> Unit,
        paymentResultState: MutableState<ZainCashPaymentResult?>, reference: String, token: String?, transactionId: String?, status: String?,
    ) {
        if (status?.trim()?.lowercase() in setOf("cancelled", "canceled", "cancel")) {
            payment.applyCallbackStatus("cancelled")
            onSelect(cancelledMessage)
            return
        }
        if (pendingRetry.value != null) return
        pendingRetry.value = transactionId ?: reference
        scope.launch {
            val result = try {
                payment.verifyPayment(token, transactionId)
            } finally {
                pendingRetry.value = null
            }
            resultState.value = result
            if (result?.isSuccess == true) paymentResultState.value = result else onSelect(result?.message ?: defaultMessage)
        }
    }

    /** A failed payment's message with retry and close (RideSheetAction's other kind). */
    @JvmStatic
    @Composable
    fun PaymentFailedContent(error: String, onRetry: () -> Any?, onCancel: () -> Any?) =
        app.payment.PaymentFailedContent(error, onRetry) { onCancel() }

    /** The ZainCash top-up form, for SheetContentWrapper. */
    @JvmStatic
    @Composable
    fun ZainCashPaymentContent(amount: Double, isInitializing: Boolean, isVisible: Boolean, isRtl: Boolean, onTopUp: () -> Any?) =
        app.payment.ZainCashPaymentContent(amount, isInitializing, isVisible, isRtl, onTopUp)

    /** The profile questions' rows (DialogComposable kinds 2 and 3) under this name: ProfileQuestionInputs.kt's. */
    @JvmStatic
    @Composable
    fun QuestionSwitchRow(question: ProfileCompletionQuestion, answer: String, arabic: Boolean, onChange: (String) -> Unit) =
        app.payment.QuestionSwitchRow(question, answer, arabic, onChange)

    @JvmStatic
    @Composable
    fun QuestionOptionsList(question: ProfileCompletionQuestion, selected: List<String>, arabic: Boolean, onSelect: (List<String>) -> Unit) =
        app.payment.QuestionOptionsList(question, selected, arabic, onSelect)

    /** The signed-in hub (SectionContent kind 0, its restart): app.payment.MainScreen. */
    @JvmStatic
    @Composable
    fun MainScreen(tab: String, onLogout: Function0<*>, onOpenChat: (String) -> Unit, onNavigate: (String) -> Unit) =
        app.payment.MainScreen(tab, onLogout, onOpenChat, onNavigate)

    /** DialogContent2's row (clickableRow; flags and composer first): a clickable label. */
    @JvmStatic
    fun clickableRow(flags: Int, composer: androidx.compose.runtime.Composer, label: String, onClick: () -> Unit, enabled: Boolean) =
        app.passenger.ui2.labelClickRow(flags, composer, label, onClick, enabled)

    /**
     * Sends a question to the AI assistant (FormSubmitAction2 variant 0, the first commit's send of
     * the assistant's chat): a non-blank [message] goes on [messages] with its time, the draft and
     * the error clear and the typing flag sets; SupportChatRequest asks the chatWithSupport callable
     * with [context] and adds the answer to [messages] and the turn to [history].
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun handleUserMessage(
        message: String, dateFormat: java.text.SimpleDateFormat, messages: androidx.compose.runtime.snapshots.SnapshotStateList<*>,
        history: androidx.compose.runtime.snapshots.SnapshotStateList<*>, functions: com.google.firebase.functions.FirebaseFunctions,
        context: String, emptyReply: String, failed: String, detail: String, onTyping: (Any?) -> Unit, onError: (Any?) -> Unit,
        onDraft: (Any?) -> Unit, text: String, scope: CoroutineScope,
    ) {
        val question = message.trim()
        if (question.isEmpty()) return
        val shown = messages as MutableList<app.passenger.ui2.AiMessage>
        shown.add(app.passenger.ui2.AiMessage(question, true, dateFormat.format(java.util.Date())))
        onDraft("")
        onError(null)
        onTyping(true)
        scope.launch(
            block = app.passenger.ui2.SupportChatRequest(
                history as MutableList<app.passenger.ui2.AiHistoryTurn>, question, context, functions, emptyReply, dateFormat, shown,
                { onError(it) }, failed, { onTyping(it) },
            ),
        )
    }
}
