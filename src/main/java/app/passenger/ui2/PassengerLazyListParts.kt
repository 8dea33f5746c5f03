package app.passenger.ui2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import app.ride.NotificationRepository
import com.seltetix.core.models.Notification
import kotlinx.coroutines.CoroutineScope

/** An entry of PassengerLazyListBuilder's list: a notification (its rows are keyed by its id). */
typealias UserState = Notification

/**
 * The list's header section: the notifications list's header (FilterSection kind 0) with its
 * title, mark-all label and failure text, over the same repository, user key and states.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun LazyItemScope.ExpandableInputsSection(
    title: String, label: String, message: String, scope: CoroutineScope, repository: NotificationRepository, key: String,
    first: MutableState<*>, second: MutableState<*>, list: MutableState<*>, extra: MutableState<*>, close: MutableState<*>,
) {
    FilterSection(
        title, label, message, scope, repository, key, first as MutableState<Any?>, second as MutableState<Any?>,
        list as MutableState<Any?>, extra as MutableState<Any?>, close as MutableState<Any?>, 0,
    ).invoke(this, currentComposer, 0)
}

/** One notification's row, in its type's colour and icon (NotificationItem's wide form). */
@Composable
fun PassengerItemRow(entry: UserState) {
    val (color, icon) = notificationStyle(entry.type)
    NotificationItem(color, icon, entry, 0)
}
