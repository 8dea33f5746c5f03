package app.passenger.ui2

import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.seltetix.core.models.Ad
import com.seltetix.core.models.Notification
import com.seltetix.core.models.Ride
import com.seltetix.core.models.Shipment
import com.seltetix.core.models.User
import com.toptaxi.passenger.R

// The names PassengerScreenContent5 calls (nothing creates its kinds 0 to 2; SupportListContent
// calls its kind 3 with four arguments).

/** PassengerScreenContent5's kind 3, the wallet's quick top-up header, as SupportListContent calls it. */
@Composable
internal fun PassengerScreenContent5(onCustomAmount: Any?, scope: Any?, message: Any?, hostState: Any?) =
    PassengerScreenContent5(3, Unit, onCustomAmount, scope, message, hostState)

/**
 * Kind 0's screen body (guess: a one-field form): the first state's text in a field whose changes
 * go to [onChange], the second state's text, if any, as its message, and a button running [onClick].
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun PassengerScreenBody(padding: PaddingValues, firstState: MutableState<*>, onClick: () -> Unit, secondState: MutableState<*>, onChange: Function1<*, *>) {
    Column(Modifier.fillMaxSize().padding(padding).padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        app.components.ButtonUi.AppTextField(
            value = firstState.value as? String ?: "",
            onValueChange = { (onChange as (String) -> Any?)(it) },
        )
        (secondState.value as? String)?.takeIf { it.isNotBlank() }?.let {
            Text(it, color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodySmall)
        }
        Button(onClick = onClick, modifier = Modifier.fillMaxWidth()) { Text(stringResource(R.string.common_ok)) }
    }
}

/** Kind 1's history rows: the entries, then the extra entries, each as its kind's card; a tap hands the entry to [onEntryClick]. */
@Suppress("UNCHECKED_CAST")
fun LazyListScope.historyItems(entries: ArrayList<*>, extraEntries: ArrayList<*>, onEntryClick: Function1<*, *>) {
    val open = onEntryClick as (Any?) -> Any?
    items(entries + extraEntries) { entry ->
        when (entry) {
            is Ride -> RideSummaryCard(entry, { open(entry) }, Modifier.fillMaxWidth())
            is Shipment -> HistoryScreens.shipmentItem(entry) { open(entry) }
            is Notification -> HistoryScreens.notificationItem(entry)
        }
    }
}

/** Kind 2's profile header with its ad (ProfileScreens.ProfileHeader); a tap runs [onEdit]. */
@Composable
internal fun SettingsSection(user: User?, ad: Ad?, isProfilePhotoApproved: Boolean, onEdit: () -> Unit) =
    ProfileScreens.ProfileHeader(user, ad, isProfilePhotoApproved, onEdit)

/** Kind 2's header tap: the photo picker for a new profile photo (LauncherAction). */
@Suppress("UNCHECKED_CAST")
fun launchAdAction(launcher: ActivityResultLauncher<*>) = LauncherAction(launcher as ActivityResultLauncher<String>, 3).invoke()
