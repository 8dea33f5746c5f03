@file:OptIn(ExperimentalMaterial3Api::class)

package app.passenger.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Button
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.MenuAnchorType
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.google.android.gms.maps.model.LatLng
import com.seltetix.core.models.Ride
import com.seltetix.core.models.Shipment
import com.toptaxi.passenger.R

/* The pieces RideCardContent (RideCardContent.2.kt) remembers and draws, under the names it calls. */

/** Stability bits for the change masks RideCardContent passes (0: Ride and Shipment are stable). */
val Ride.Companion.`$stable`: Int get() = 0
val Shipment.Companion.`$stable`: Int get() = 0

/** A payment option's select (RideCardContent kind 0): SelectionAction storing the option. */
typealias SelectValueAction = SelectionAction<Any?>

/** Hands its argument on to [target] (RideCardContent kind 2: the picker's query change). */
class ForwardingLambda(@Suppress("unused") private val kind: Int, private val target: Function1<*, *>?) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        (target as (Any?) -> Any?)(value)
    }
}

/** Hands [target] no query, null (RideCardContent kind 2: the picker's dismiss ends its search). */
class ForwardingAction(@Suppress("unused") private val kind: Int, private val target: Function1<*, *>?) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (target as (Any?) -> Any?)(null)
    }
}

/** The place a picker sheet holds at the moment: its shown [label] and its point. */
data class PickerState(val label: String, val location: LatLng?)

/**
 * A place search sheet (AppUiHelpers.PickerSheet, RideCardContent kind 2): the [query] field, the
 * [current] pick and its confirm; [loading] shows a progress line and holds the confirm.
 */
@Composable
fun PickerSheet(
    modifier: Modifier, query: String, onQueryChange: (String) -> Unit, onDismiss: () -> Unit, current: PickerState?,
    onConfirm: () -> Unit, loading: Boolean,
) {
    ModalBottomSheet(onDismissRequest = onDismiss) {
        Column(modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            OutlinedTextField(
                query, onQueryChange, Modifier.fillMaxWidth(), singleLine = true,
                placeholder = { Text(stringResource(R.string.p18_aio_search_placeholder)) },
            )
            if (loading) LinearProgressIndicator(Modifier.fillMaxWidth())
            if (current != null) Text(current.label, style = MaterialTheme.typography.bodyMedium)
            Button(onClick = onConfirm, enabled = current != null && !loading, modifier = Modifier.fillMaxWidth()) {
                Text(stringResource(R.string.common_confirm))
            }
        }
    }
}

/** Opens the ride [ride] holds through [onOpen] (RideCardContent kind 4: the ride card's tap). */
class RideOpenAction(private val onOpen: Function1<*, *>?, private val ride: MutableState<Any?>, @Suppress("unused") private val kind: Int) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (onOpen as (Any?) -> Any?)(ride.value)
    }
}

/** A saved place's icon (RideCardContent kind 5), centred in its tinted box. */
class IconContent(private val image: ImageVector, @Suppress("unused") private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = composer.content {
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            Icon(image, null, Modifier.size(18.dp), tint = MaterialTheme.colorScheme.primary)
        }
    }
}

/** The button a saved place's row ends in (RideCardContent kind 5): its remove icon. */
object IconButtonContent {
    private val removeIcon: @Composable () -> Unit = { Icon(Icons.Filled.Delete, stringResource(R.string.common_remove)) }

    @JvmField
    val content: ComposableLambda = composableLambdaInstance(-1_466_297_301, false, removeIcon)
}

/**
 * The airport booking's Continue on its direction step (RideCardContent kind 6): [direction] takes
 * the chosen [code] and that direction's steps move on to their first point. Guess: the three
 * states are the direction and the to- and from-airport steps, in that order.
 */
class ContinueAction(
    private val code: String?,
    private val direction: MutableState<Any?>?,
    private val toAirportStep: MutableState<Any?>?,
    private val fromAirportStep: MutableState<Any?>?,
    @Suppress("unused") private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        (direction as MutableState<Any?>).value = code
        if (code == "to_airport") {
            (toAirportStep as MutableState<Any?>).value = ToAirportStep.Pickup
        } else {
            (fromAirportStep as MutableState<Any?>).value = FromAirportStep.Destination
        }
    }
}

/** DropdownMenuContent's kind 3 (RideCardContent kind 1, the complaint's fields): ChoiceFieldContent. */
fun DropdownMenuContent(selection: MutableState<Any?>?, expanded: MutableState<Any?>, options: List<*>?, kind: Int) =
    ChoiceFieldContent(selection, expanded, options, kind)

/**
 * The complaint type's field in its dropdown box: the chosen type under its label (ThemeKeys2's
 * complaintsTypeLabel), the menu one row per option; a row chooses its option and closes the menu.
 */
class ChoiceFieldContent(
    private val selection: MutableState<Any?>?,
    private val expanded: MutableState<Any?>,
    private val options: List<*>?,
    @Suppress("unused") private val kind: Int,
) : (ExposedDropdownMenuBoxScope, Composer, Int) -> Unit {
    override fun invoke(scope: ExposedDropdownMenuBoxScope, composer: Composer, changed: Int) = composer.content { with(scope) {
        val selected = selection as MutableState<Any?>
        val open = expanded.value as Boolean
        OutlinedTextField(
            (selected.value as String?).orEmpty(), {}, Modifier.fillMaxWidth().menuAnchor(MenuAnchorType.PrimaryNotEditable),
            readOnly = true, label = { ScreenContent2.ComplaintsTypeLabel() },
            trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(open) },
        )
        ExposedDropdownMenu(open, { expanded.value = false }) {
            for (option in options as List<*>) {
                DropdownMenuItem({ Text(option.toString()) }, {
                    selected.value = option
                    expanded.value = false
                })
            }
        }
    } }
}
