package app.passenger.ui2

import android.text.format.DateUtils
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Cancel
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.DirectionsCar
import androidx.compose.material.icons.filled.LocalOffer
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material.icons.filled.NotificationsNone
import androidx.compose.material.icons.filled.Payments
import androidx.compose.material.icons.filled.RequestQuote
import androidx.compose.material.icons.filled.Wifi
import androidx.compose.material.icons.filled.WifiOff
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.passenger.theme.LocalPassengerPalette
import app.passenger.theme.PassengerPalette
import app.payment.ActionRouter
import app.ride.NotificationRepository
import app.ride2.PromoCodeApplier
import com.google.firebase.auth.FirebaseAuth
import com.seltetix.core.models.Notification
import com.seltetix.core.models.NotificationType
import com.seltetix.core.models.Promo
import com.toptaxi.passenger.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await

/** The notifications as LocationFetchTask loads them. */
typealias NotificationDto = Notification

/** How long ago, in the abbreviated words of the compact notification row. */
fun relativeTimeLabel(time: Long): String =
    DateUtils.getRelativeTimeSpanString(time, System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS, DateUtils.FORMAT_ABBREV_RELATIVE).toString()

/**
 * The notifications screen (notifications): the user's notifications as LocationFetchTask loads them,
 * newest first, in the first commit's list content (FilterSection's list kind, whose header is its
 * header kind); pulling down loads them again.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun NotificationsScreen(onBack: () -> Unit) {
    val scope = rememberCoroutineScope()
    val repository = remember { NotificationRepository() }
    val userId = FirebaseAuth.getInstance().currentUser?.uid.orEmpty()
    val notifications = remember { mutableStateOf<Any?>(emptyList<Notification>()) }
    val loading = remember { mutableStateOf<Any?>(true) }
    val error = remember { mutableStateOf<Any?>(null) }
    val marking = remember { mutableStateOf<Any?>(false) }
    val headerShown = remember { mutableStateOf<Any?>(true) }
    val reload = remember { mutableStateOf(0) }
    val failed = stringResource(R.string.passenger_notifications_error)
    LaunchedEffect(reload.value) {
        loading.value = true
        error.value = null
        LocationFetchTask({}, userId, repository, failed, notifications as MutableState<List<NotificationDto>>, error as MutableState<String?>, loading as MutableState<Boolean>)(this)
    }
    val content = FilterSection(
        stringResource(R.string.passenger_notifications_title), stringResource(R.string.passenger_notifications_mark_all_read), failed,
        scope, repository, userId, loading, error, notifications, marking, headerShown, 1,
    )
    Scaffold(topBar = { ActionRouter.TopBar(stringResource(R.string.passenger_notifications_title), onBack) }) { padding ->
        PullToRefreshBox(loading.value == true, { reload.value++ }, Modifier.fillMaxSize().padding(padding)) {
            content.invoke(this, currentComposer, 0)
        }
    }
}

/**
 * Marks every notification of the user read (NotificationRepository.markAllAsRead) and shows them
 * read; [failedMessage] shows when that fails. [markingState] is set meanwhile.
 */
@Suppress("UNCHECKED_CAST")
class MarkAllReadAction(
    private val repository: NotificationRepository,
    private val failedMessage: String,
    private val scope: CoroutineScope,
    private val markingState: MutableState<Any?>,
    private val errorState: MutableState<Any?>,
    private val userId: String,
    private val notificationsState: MutableState<Any?>,
) : () -> Unit {
    override fun invoke() {
        if (userId.isBlank() || markingState.value == true) return
        markingState.value = true
        scope.launch {
            try {
                repository.markAllAsRead(userId)
                notificationsState.value = (notificationsState.value as List<Notification>).map { it.copy(isRead = true) }
            } catch (e: Exception) {
                errorState.value = failedMessage
            } finally {
                markingState.value = false
            }
        }
    }
}

/**
 * The notifications list (FilterSection's list kind hands it to ContentList): the header while it
 * is shown, then each notification; opening one marks it read.
 */
@Suppress("UNCHECKED_CAST")
class NotificationListContent(
    private val notificationsState: MutableState<Any?>,
    private val title: String?,
    private val label: String,
    private val message: String,
    private val scope: CoroutineScope,
    private val repository: NotificationRepository,
    private val userId: String,
    private val loadingState: MutableState<Any?>,
    private val markingState: MutableState<Any?>,
    private val errorState: MutableState<Any?>,
    private val headerState: MutableState<Any?>,
) : (LazyListScope) -> Unit {
    override fun invoke(list: LazyListScope) {
        if (headerState.value != false) {
            list.item(key = "header") {
                FilterSection(title, label, message, scope, repository, userId, notificationsState, loadingState, markingState, errorState, headerState, 0)
                    .invoke(this, currentComposer, 0)
            }
        }
        list.items(notificationsState.value as List<Notification>, key = { it.id }) { notification ->
            val (color, icon) = notificationStyle(notification.type)
            Surface({ open(notification) }, Modifier.fillMaxWidth(), shape = RoundedCornerShape(14.dp), color = MaterialTheme.colorScheme.surface) {
                NotificationItem(color, icon, notification, 0)
            }
        }
    }

    private fun open(notification: Notification) {
        if (notification.isRead) return
        notificationsState.value = (notificationsState.value as List<Notification>).map { if (it.id == notification.id) it.copy(isRead = true) else it }
        scope.launch { runCatching { repository.notificationsCollection(userId).document(notification.id).update("isRead", true).await() } }
    }
}

/** A notification's colour and icon by its type (the cases of the first commit's NotificationTypeSwitchMap). */
@Composable
fun notificationStyle(type: NotificationType): Pair<Color, ImageVector> {
    val palette = LocalPassengerPalette.current
    return when (type) {
        NotificationType.rideCompleted -> palette.success to Icons.Filled.CheckCircle
        NotificationType.payment -> palette.primary to Icons.Filled.Payments
        NotificationType.driverOnline -> palette.success to Icons.Filled.Wifi
        NotificationType.rideCancelled -> palette.error to Icons.Filled.Cancel
        NotificationType.driverOffline -> palette.textSecondary to Icons.Filled.WifiOff
        NotificationType.paymentRequested -> palette.warning to Icons.Filled.RequestQuote
        NotificationType.rideStarted -> palette.accent to Icons.Filled.DirectionsCar
        else -> palette.primary to (if (type == NotificationType.promotion) Icons.Filled.LocalOffer else Icons.Filled.Notifications)
    }
}

/** A card's text from a state: kind 8, the notifications' load error. */
class TextStateContent(private val kind: Int, private val state: MutableState<Any?>) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = composer.content {
        Text(state.value as String? ?: "", Modifier.padding(14.dp), color = MaterialTheme.colorScheme.onErrorContainer)
    }
}

object NotificationsSingletons {
    private val empty: @Composable () -> Unit = {
        Column(Modifier.fillMaxWidth().padding(24.dp), horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Icon(Icons.Filled.NotificationsNone, null, Modifier.size(40.dp), tint = MaterialTheme.colorScheme.primary)
            Text(stringResource(R.string.passenger_notifications_empty), color = MaterialTheme.colorScheme.onSurfaceVariant)
        }
    }

    /** The card shown when there are no notifications. */
    @JvmField
    val emptyContent: ComposableLambda = composableLambdaInstance(-1204461350, false, empty)
}

/** The promo sheet's palette colours: the close button's backdrop, the hint text and the apply button. */
val PassengerPalette.closeButtonBackground: Long get() = backgroundSecondary
val PassengerPalette.hintText: Long get() = textTertiary
val PassengerPalette.buttonContainer: Long get() = primary

/** The promo sheet's icons from its palette: 6 the close cross, 7 the promo badge, 8 the field's leading tag. */
class PaletteIconContent(private val palette: PassengerPalette, private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = composer.content {
        val accent = Color(palette.accent.toULong())
        when (kind) {
            6 -> Box(contentAlignment = Alignment.Center) { Icon(Icons.Filled.Close, stringResource(R.string.common_close), Modifier.size(18.dp), tint = Color(palette.textPrimary.toULong())) }
            7 -> Box(contentAlignment = Alignment.Center) { Icon(Icons.Filled.LocalOffer, null, Modifier.size(34.dp), tint = accent) }
            else -> Icon(Icons.Filled.LocalOffer, null, tint = accent)
        }
    }
}

/** The promo field's trailing clear button, shown while a code is typed: clears it and the refusal. */
class PromoTrailingContent(
    private val code: String,
    private val palette: PassengerPalette,
    private val onCodeChange: Function1<*, *>,
    private val onApply: Function2<*, *, *>,
    private val invalid: MutableState<Any?>,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) = composer.content {
        if (code.isNotEmpty()) {
            IconButton({ (onCodeChange as (String) -> Unit)(""); invalid.value = false }) {
                Icon(Icons.Filled.Close, stringResource(R.string.common_close), tint = Color(palette.textSecondary.toULong()))
            }
        }
    }
}

/** The promo sheet's close: the flags reset and the sheet dismissed (onDismiss(false)). */
@Suppress("UNCHECKED_CAST")
class CallbackStateAction(
    private val onDismiss: Function1<*, *>,
    private val loading: MutableState<Any?>,
    private val invalid: MutableState<Any?>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        loading.value = false
        invalid.value = false
        (onDismiss as (Boolean) -> Unit)(false)
    }
}

/** The promo sheet's apply: PromoCodeApplier checks the code against the promos, with loading set meanwhile. */
@Suppress("UNCHECKED_CAST")
class ApplyPromoAction(
    private val code: String,
    private val scope: CoroutineScope,
    private val invalid: MutableState<Any?>,
    private val loading: MutableState<Any?>,
    private val promos: List<*>,
    private val onApply: Function2<*, *, *>,
    private val message: String,
    private val onCodeChange: Function1<*, *>,
    private val onDismiss: Function1<*, *>,
) : () -> Unit {
    override fun invoke() {
        loading.value = true
        invalid.value = false
        scope.launch {
            PromoCodeApplier(
                promos as List<Promo>, onApply as (Promo?, String?) -> Unit, message, onCodeChange as (String) -> Unit, code.trim(),
                onDismiss as (Boolean) -> Unit, loading as MutableState<Boolean>, invalid as MutableState<Boolean>,
            ).apply()
        }
    }
}

/** A button's label from a state: kind 11, the promo apply button (a spinner while applying). */
class StateButtonContent(private val kind: Int, private val state: MutableState<Any?>) : (RowScope, Composer, Int) -> Unit {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) = composer.content {
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Center) {
            if (state.value == true) {
                CircularProgressIndicator(Modifier.size(18.dp), color = MaterialTheme.colorScheme.onPrimary, strokeWidth = 2.dp)
                Spacer(Modifier.width(8.dp))
            }
            Text(stringResource(R.string.passenger_promo_apply), color = MaterialTheme.colorScheme.onPrimary)
        }
    }
}
