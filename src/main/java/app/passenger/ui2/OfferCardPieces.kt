package app.passenger.ui2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

// The offer screen body's pieces (PassengerOfferCard): its fare, spacing, callbacks and list.

/** The fare the offer screen's header shows: its [label] and [amount]. */
data class FareQuote(val label: String, val amount: Double)

/** The offer screen's spacing. */
object OfferDimens {
    val horizontalPadding = 16.dp
    val sectionSpacing = 12.dp
}

/** Hands [kind], the code telling the callbacks apart, to [onEvent]. */
class EventAction(private val kind: Int, private val onEvent: (Any?) -> Unit) : () -> Unit {
    override fun invoke() = onEvent(kind)
}

/** Clears the focus (closing the keyboard), then hands null to [onEvent]. */
class FocusEventAction(private val focusManager: FocusManager, private val onEvent: (Any?) -> Unit) : () -> Unit {
    override fun invoke() {
        focusManager.clearFocus()
        onEvent(null)
    }
}

/** StateSetter for a text state (its string kinds). */
@Suppress("UNCHECKED_CAST")
@JvmName("textStateSetter")
fun StateSetter(kind: Int, state: MutableState<String>): (Any?) -> Unit = StateSetter(kind, state as MutableState<Any?>)

/**
 * The offer list: [subtitle], the tiers (a tap highlights one and hands it to [onTier]) and the
 * offers of [itemList] ([builderList]'s too while [isExpanded]); an offer's tap clears the focus and
 * hands it with the entered code to [onAction]. An offer is being claimed while [claimedState]
 * holds its id, and the others wait meanwhile.
 */
fun OfferListContent(
    isExpanded: Boolean, actionLabel: String, tierList: List<Any?>, subtitle: String, builderList: List<Any?>,
    valueState: MutableState<String>, focusManager: FocusManager, claimedState: MutableState<Any?>, startTime: Long,
    durationA: Long, durationB: Long, onAction: (Any?, Any?) -> Unit, onTier: (Any?) -> Unit, onDismiss: (Any?) -> Unit,
    highlightState: MutableState<Any?>, title: String, itemList: List<Any?>, controller: FareQuote,
): LazyListScope.() -> Unit = {
    if (subtitle.isNotBlank()) item { Text(subtitle, style = MaterialTheme.typography.titleMedium) }
    items(tierList) { tier ->
        Text(
            tier.toString(),
            Modifier.fillMaxWidth().clickable { highlightState.value = tier; onTier(tier) },
            fontWeight = if (highlightState.value == tier) FontWeight.Bold else FontWeight.Normal,
        )
    }
    items((if (isExpanded) itemList + builderList else itemList).filterIsInstance<PassengerOffer>()) { offer ->
        OfferItem(offer, startTime, claimedState.value == offer.id, claimedState.value != null) {
            focusManager.clearFocus()
            onAction(offer, valueState.value)
        }
    }
}
