/*
 * Dispatches on kind to one of four pieces of passenger-screen UI. In each branch the untyped
 * argument and the four slots are cast to the types that branch expects. Kinds 0 and 1 take
 * PaddingValues as argument and build scaffold content. Kinds 2 and 3 ignore argument and build
 * list items. The caller must fill the slots to match the kind, because a wrong raw type throws
 * ClassCastException. Generic parameters are unchecked, and any kind outside 0 to 3 renders
 * nothing.
 */
package app.passenger.ui2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.seltetix.core.models.Ad
import com.seltetix.core.models.User
import com.toptaxi.passenger.R
import components.EmptyState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
internal fun PassengerScreenContent5(
    kind: Int,
    argument: Any,
    first: Any?,
    second: Any?,
    third: Any?,
    fourth: Any?,
) {
    when (kind) {
        // Scaffold content: full-size surface around the screen body
        0 -> {
            // In this branch first and second are states, third is a no-argument click handler and
            // fourth is a one-argument callback. The body receives them in the order first,
            // onClick, second, onChange.
            val padding = argument as PaddingValues
            val secondState = second as MutableState<*>
            val onChange = fourth as Function1<*, *>
            val firstState = first as MutableState<*>
            val onClick = third as () -> Unit
            Surface(
                modifier = Modifier.fillMaxSize(),
                color = MaterialTheme.colorScheme.background,
            ) {
                PassengerScreenBody(padding, firstState, onClick, secondState, onChange)
            }
        }
        // Scaffold content: empty state or the list of entries
        1 -> {
            val padding = argument as PaddingValues
            val history = first as MutableState<List<*>>
            // Reading history.value here makes this content recompose when the list switches
            // between empty and non-empty. The second, third and fourth slots are only cast when
            // the list is non-empty, so they may hold anything while it is empty.
            if (history.value.isEmpty()) {
                EmptyState(Modifier.padding(padding))
            } else {
                val entries = second as ArrayList<*>
                val onEntryClick = fourth as Function1<*, *>
                val extraEntries = third as ArrayList<*>
                LazyColumn(
                    modifier =
                        Modifier
                            .fillMaxSize()
                            .padding(padding),
                    contentPadding = PaddingValues(16.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                ) {
                    // The rows come from the second and third lists, not from the history state.
                    // That state only decides whether the list or the empty view is shown.
                    historyItems(entries, extraEntries, onEntryClick)
                }
            }
        }
        // List item: user and ad section
        2 -> {
            val settingsState = first as MutableState<User?>
            val adBlockSettingsState = second as MutableState<Boolean>
            // Both values are read during composition, so a change to the user or to the ad-block
            // flag recomposes this item.
            val user = settingsState.value
            val adBlockEnabled = adBlockSettingsState.value
            val launcher = fourth as e.h_2
            val seedReady = third as Ad
            // The trailing lambda hands the launcher to launchAdAction each time the section
            // invokes it.
            SettingsSection(user, seedReady, adBlockEnabled) { launchAdAction(launcher) }
        }
        // List item: quick top-up header with custom amount action
        3 -> {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    stringResource(R.string.passenger_wallet_quick_topup),
                    fontWeight = FontWeight.SemiBold,
                    style = MaterialTheme.typography.titleMedium,
                )
                // The weighted spacer takes all free width, which pushes the custom-amount action
                // to the end of the row.
                Spacer(Modifier.weight(1f))
                val onCustomAmount = first as (String, W.a4_2) -> Unit
                val scope = second as CoroutineScope
                val message = third as String
                val hostState = fourth as W.a4_2
                Text(
                    stringResource(R.string.passenger_wallet_custom_amount),
                    modifier =
                        Modifier
                            .clip(RoundedCornerShape(8.dp))
                            .clickable { scope.launch { onCustomAmount(message, hostState) } }
                            .padding(horizontal = 4.dp, vertical = 2.dp),
                    color = MaterialTheme.colorScheme.primary,
                    fontWeight = FontWeight.SemiBold,
                    style = MaterialTheme.typography.labelLarge,
                )
            }
        }
    }
}
