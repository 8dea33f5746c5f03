package app.passenger.ui2

import androidx.compose.foundation.clickable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Surface
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import app.passenger.theme.LocalPassengerPalette
import app.payment.FareCalculator
import com.seltetix.core.models.Ride
import com.toptaxi.passenger.R
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/*
 * Pieces of the active ride's screens that their first-commit callers name and the first commit
 * holds nowhere, written from those callers.
 */

/** The fare row's action (FareRow): its icon text as a button that runs [onClick]. */
@Composable
fun TransportRowActions(icon: String, onClick: () -> Unit) {
    TextButton(onClick = onClick) { Text(icon) }
}

/**
 * The cancel sheet's reasons (CancelReasonOptions, the card's content): each option of [options]
 * shown by its label, the [selected] one marked; a tap hands the option to [onTap].
 */
@Composable
@Suppress("UNCHECKED_CAST")
fun CancelReasonOptionList(options: List<*>, selected: ActiveRideCancelReasonOption, onTap: Function1<*, *>, textColor: Color) {
    Column(Modifier.fillMaxWidth().padding(vertical = 4.dp)) {
        for (option in options.filterIsInstance<ActiveRideCancelReasonOption>()) {
            val pick = { (onTap as (ActiveRideCancelReasonOption) -> Unit)(option) }
            Row(Modifier.fillMaxWidth().clickable(onClick = pick).padding(horizontal = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                RadioButton(selected.code == option.code, pick)
                Text(option.label, color = textColor)
            }
        }
    }
}

/** The cancel sheet card's content as CancelReasonSheet hands it to rememberComposableLambda (a ColumnScope block). */
class CancelReasonOptions(
    private val options: List<*>,
    private val selected: ActiveRideCancelReasonOption,
    private val onTap: Function1<*, *>,
    private val textColor: Color,
    kind: Int,
) : Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) =
        composeHandOn(composer, changed) { CancelReasonOptionList(options, selected, onTap, textColor) }
}

/**
 * The cancel sheet's confirm (CancelReasonSheet): hands on the picked reason, or for another reason
 * the passenger's words as "other:<words>" (PlacesSearchAction kind 1's form).
 */
class CancelConfirmCallback(
    private val selected: ActiveRideCancelReasonOption,
    private val reasonId: String,
    private val onConfirm: (String) -> Unit,
    private val otherReason: String,
    kind: Int,
) : () -> Unit {
    override fun invoke() {
        val code = reasonId.ifBlank { selected.code }
        onConfirm(if (code == CancelReason.OtherReason.code) "other:${otherReason.trim()}" else code)
    }
}

/**
 * Runs [content] as a composable called with [composer] and [changed] (the Java restart lambdas call
 * some composables with their flags and composer first, as R8 left them).
 */
@Suppress("UNCHECKED_CAST")
fun composeHandOn(composer: Composer, changed: Int, content: @Composable () -> Unit) = (content as (Composer, Int) -> Unit)(composer, changed)

/** The ride's state banner (StringUtils.rideBanner): its title, else its progress, over its line; a tap dismisses it. */
@Composable
fun RideStateBanner(banner: RideBannerState, onDismiss: () -> Unit) {
    val progress = when (banner.type) {
        RideProgress.arrived -> R.string.passenger_active_driver_arrived
        RideProgress.inProgress -> R.string.passenger_active_in_progress
        RideProgress.paymentRequested -> R.string.passenger_active_payment_requested
        else -> R.string.passenger_active_ride_banner_title
    }
    Surface(onClick = onDismiss, modifier = Modifier.fillMaxWidth().padding(12.dp), shape = RoundedCornerShape(16.dp), color = LocalPassengerPalette.current.primary) {
        Column(Modifier.padding(horizontal = 16.dp, vertical = 10.dp)) {
            Text(banner.title ?: stringResource(progress), color = Color.White, fontWeight = FontWeight.SemiBold)
            Text(banner.subtitle, color = Color.White)
        }
    }
}

/** A sheet of [items] to pick one (StringUtils.selectionSheet): each shown by its text; cancel hands [title] to [onCancel]. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SelectionSheet(padding: PaddingValues, items: List<*>, title: String, onDismiss: () -> Unit, onPick: (Any?) -> Unit, onCancel: (String) -> Unit) {
    ModalBottomSheet(onDismissRequest = onDismiss) {
        Column(Modifier.fillMaxWidth().padding(padding)) {
            Text(title, fontWeight = FontWeight.Bold, modifier = Modifier.padding(12.dp))
            for (item in items) Text(item.toString(), Modifier.fillMaxWidth().clickable { onPick(item) }.padding(12.dp))
            TextButton(onClick = { onCancel(title) }) { Text(stringResource(R.string.common_cancel)) }
        }
    }
}

/** A ride's card (FareCalculator.RideCard): its status, its way and its fare; a tap runs [onClick]. */
@Composable
fun RideSummaryCard(ride: Ride, onClick: () -> Unit, modifier: Modifier) {
    Surface(onClick = onClick, modifier = modifier, shape = RoundedCornerShape(16.dp), tonalElevation = 2.dp) {
        Column(Modifier.padding(16.dp)) {
            Text(FareCalculator.statusLabel(ride.status), fontWeight = FontWeight.SemiBold)
            Text(ride.pickupLocation.address)
            Text(ride.dropLocation.address)
            Text(app.payment.formatIqd(ride.finalFare ?: ride.estimatedFare))
        }
    }
}

/** A section's expand toggle (StringUtils.ExpandableSection): an arrow up while [expanded], down otherwise. */
@Composable
fun ExpandToggle(expanded: Boolean, onToggle: () -> Unit) {
    androidx.compose.material3.IconButton(onClick = onToggle) {
        androidx.compose.material3.Icon(
            if (expanded) Icons.Filled.KeyboardArrowUp else Icons.Filled.KeyboardArrowDown,
            null,
        )
    }
}

/** Two actions side by side (ActionLambda's rows): confirm runs [onPrimary], cancel [onSecondary]. */
@Composable
fun TwoActionButtons(onPrimary: () -> Unit, onSecondary: () -> Unit) {
    Row(Modifier.fillMaxWidth(), horizontalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(12.dp)) {
        androidx.compose.material3.OutlinedButton(onClick = onSecondary, modifier = Modifier.weight(1f)) { Text(stringResource(R.string.common_cancel)) }
        androidx.compose.material3.Button(onClick = onPrimary, modifier = Modifier.weight(1f)) { Text(stringResource(R.string.common_confirm)) }
    }
}

/**
 * A rating option (ParityRatingKt.RatingOption): its icon and text in [color] on [background], with
 * a [border] line while [selected] (guess: the three colours' roles); a tap runs [onClick].
 */
@Composable
fun RatingOptionChip(text: String, icon: androidx.compose.ui.graphics.vector.ImageVector, selected: Boolean, color: Long, background: Long, border: Long, onClick: () -> Unit) {
    Surface(
        onClick = onClick, shape = RoundedCornerShape(12.dp), color = Color(background.toULong()),
        border = if (selected) androidx.compose.foundation.BorderStroke(2.dp, Color(border.toULong())) else null,
    ) {
        Row(Modifier.padding(horizontal = 12.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
            androidx.compose.material3.Icon(icon, null, tint = Color(color.toULong()))
            Text(text, color = Color(color.toULong()), modifier = Modifier.padding(start = 6.dp))
        }
    }
}

/** A ride's action (FareCalculator.drawRideActions): the call to its driver (callDriver). */
@Composable
fun RideCallAction(ride: Ride) {
    val context = androidx.compose.ui.platform.LocalContext.current
    TextButton(onClick = { callDriver(ride, context, app.passenger.components.initialDriverInfo(ride, ride.driver)) }) {
        Text(stringResource(R.string.passenger_ride_details_call_driver))
    }
}

/**
 * A ride's time detail (RideItemLambda's timer chip, [kind] 2): the clock time [timeMs] in the
 * device's format (guess: the first commit gives only the call).
 */
class RideDetailLambda(private val kind: Int, private val timeMs: Long, private val context: android.content.Context, private val ride: Ride) {
    @Composable
    operator fun invoke() {
        Text(android.text.format.DateFormat.getTimeFormat(context).format(java.util.Date(timeMs)))
    }
}

/** The rides' repository under the name ui2's files give it without an import (PrizeClaimJob). */
typealias RideRepository = app.ride.RideRepository
