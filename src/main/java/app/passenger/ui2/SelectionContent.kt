/*
 * Draws one of four unrelated pieces of passenger UI, chosen by the integer `kind` that the public
 * constructor used. Each of the four public constructors packs its own arguments into the shared
 * `label`, `items`, `state` and `handler` slots, and `invoke` casts them back by kind. The caller
 * must pass the matching layout scope to `invoke`, and the slot contents must have the types the
 * chosen branch casts to, or a cast will throw. The four kinds are a ride button label (0), a
 * location confirmation card (1), a read-only dropdown question (2) and a saved locations list
 * (3).
 */
package app.passenger.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.seltetix.core.models.ProfileCompletionQuestion
import com.toptaxi.passenger.R
import app.components.CardStyle

// kind selects which of the four contents this instance draws
@OptIn(ExperimentalMaterial3Api::class)
class SelectionContent private constructor(
    val kind: Int,
    val loading: Boolean,
    val label: String?,
    val items: Any?,
    val state: Any?,
    val handler: Any?
) {
    /**
     * Kind 2: `items` holds the question, `state` holds the expanded flag and `handler` holds the
     * option callback.
     */
    constructor(
        label: String,
        question: ProfileCompletionQuestion,
        loading: Boolean,
        expanded: MutableState<Boolean>,
        onSelect: (Any?) -> Unit
    ) : this(2, loading, label, question, expanded, onSelect)

    /**
     * Kind 1: `items` holds the address, `state` holds the confirm action and `handler` holds the
     * button caption.
     */
    constructor(
        label: String,
        loading: Boolean,
        address: String,
        onConfirm: () -> Unit,
        buttonText: String
    ) : this(1, loading, label, address, onConfirm, buttonText)

    /**
     * Kind 0: `items` holds the fallback text, `state` holds the ride selection and `handler`
     * holds the sheet mode. The leading Boolean keeps this overload apart from kind 1's, which
     * starts with a String.
     */
    constructor(
        loading: Boolean,
        label: String,
        items: String,
        selection: MutableState<RideSelection>,
        sheetMode: MutableState<RideSheetMode>
    ) : this(0, loading, label, items, selection, sheetMode)

    /**
     * Kind 3: `items` holds the locations, `state` holds the select callback and `handler` holds
     * the remove callback. The label may be null here, which means no title is drawn.
     */
    constructor(
        loading: Boolean,
        locations: List<*>,
        label: String?,
        onSelect: (Any?) -> Unit,
        onRemove: (Any?) -> Unit
    ) : this(3, loading, label, locations, onSelect, onRemove)

    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke(scope: Any?) {
        when (kind) {
            0 -> {
                val buttonScope = scope as RowScope
                // `loading` picks which state to test. When it is true, the selection is compared
                // with `RideSelection.RideType`; when it is false, the sheet mode is compared with
                // `RideSheetMode.RideType`. For example, with `loading` false and the sheet mode
                // set to `RideType`, the button shows `label`.
                val useLabel = if (loading) {
                    (state as MutableState<*>).value == RideSelection.RideType
                } else {
                    (handler as MutableState<*>).value == RideSheetMode.RideType
                }
                // When the chosen state matches, `label` is shown; any other value falls back to
                // the text in `items`.
                Text(
                    text = if (useLabel) label as String else items as String,
                    fontSize = PassengerDimens.buttonTextSize,
                    fontWeight = FontWeight.SemiBold
                )
            }
            1 -> {
                val cardScope = scope as ColumnScope
                    Column(
                        modifier = Modifier.padding(14.dp),
                        verticalArrangement = Arrangement.spacedBy(10.dp)
                    ) {
                                    Text(
                                        label as String,
                                        color = ColorPalette.primaryText,
                                        fontSize = PassengerDimens.titleTextSize,
                                        fontWeight = FontWeight.Medium
                                    )
                                    val address = items as String
                                    // There are three possible texts. While `loading` is true the
                                    // resolving message is shown whatever the address is.
                                    // Otherwise a blank address, such as "  ", shows the prompt to
                                    // pick a place on the map, and any other address is shown cut
                                    // to one line.
                                    val selected = if (loading) {
                                        stringResource(R.string.passenger_airport_resolving_location)
                                    } else {
                                        address.ifBlank { stringResource(R.string.passenger_airport_pick_location_on_map) }
                                    }
                                    Text(
                                        selected,
                                        color = ColorPalette.secondaryText,
                                        fontSize = PassengerDimens.bodyTextSize,
                                        fontWeight = FontWeight.SemiBold,
                                        overflow = TextOverflow.Ellipsis,
                                        maxLines = 1
                                    )
                                    // The button is enabled only when `loading` is false and the
                                    // address is not blank, so the confirm action in `state`
                                    // cannot fire during resolution or without an address.
                                    Button(
                                        onClick = state as () -> Unit,
                                        modifier = Modifier.fillMaxWidth().height(52.dp),
                                        enabled = !loading && address.isNotBlank(),
                                        shape = RoundedCornerShape(PassengerDimens.cornerRadius),
                                        colors = ButtonDefaults.buttonColors(
                                            containerColor = ColorPalette.secondaryText,
                                            contentColor = Color.White,
                                            disabledContainerColor = ColorPalette.disabledSurface
                                        )
                                    ) { Text(handler as String) }
                                }
            }
            2 -> {
                // The `ExposedDropdownMenuBoxScope` is needed for `menuAnchor` and
                // `ExposedDropdownMenu` below. Any other scope fails this cast.
                val columnScope = scope as ExposedDropdownMenuBoxScope
                val question = items as ProfileCompletionQuestion
                val expanded = state as MutableState<Boolean>
                with(columnScope) {
                    val colorScheme = MaterialTheme.colorScheme
                    // The field is read-only and ignores edits, so its text is always the current
                    // answer passed as `label`. It changes only when a new instance is built.
                    TextField(
                        value = label as String,
                        onValueChange = {},
                        modifier = Modifier.fillMaxWidth().menuAnchor(),
                        readOnly = true,
                        label = { QuestionLabel(question, loading) },
                        placeholder = { QuestionPlaceholder(question, loading) },
                        trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = expanded.value) },
                        shape = RoundedCornerShape(16.dp),
                        colors = TextFieldDefaults.colors(
                            focusedContainerColor = colorScheme.surfaceVariant.copy(alpha = 0.55f),
                            unfocusedContainerColor = colorScheme.surfaceVariant.copy(alpha = 0.55f),
                            disabledContainerColor = colorScheme.surfaceVariant.copy(alpha = 0.35f)
                        )
                    )
                    // Dismissing the menu, for example by tapping outside it, writes false back to
                    // the caller's shared expanded state, which also flips the trailing icon.
                    ExposedDropdownMenu(
                        expanded = expanded.value,
                        onDismissRequest = { expanded.value = false }
                    ) {
                        // The options get the question, the loading flag, the callback from
                        // `handler` and the same expanded state, so selecting an option and
                        // opening or closing the menu work on the caller's own objects.
                        QuestionOptions(question, loading, handler as (Any?) -> Unit, expanded)
                    }
                }
            }
            else -> {
                val boxScope = scope as BoxScope
                val list = items as List<*>
                Column(Modifier.fillMaxSize()) {
                    // The full placeholder appears only while loading with nothing to show. If
                    // locations are already present during loading, the list below is drawn
                    // instead.
                    if (loading && list.isEmpty()) {
                        LoadingPlaceholder(
                            stringResource(R.string.common_loading),
                            Modifier.fillMaxSize(),
                            stringResource(R.string.passenger_saved_locations_title)
                        )
                    } else {
                                // The title is drawn in both the empty and the list states, but
                                // never over the placeholder.
                                if (label != null) SectionTitle(label, Modifier.padding(horizontal = 16.dp, vertical = 16.dp))
                                // The empty card appears only once loading has finished and the
                                // list is still empty.
                                if (!loading && list.isEmpty()) {
                                    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                                        EmptyStateCard(
                                            Modifier.fillMaxWidth().padding(horizontal = 24.dp),
                                            CardStyle.Elevated
                                        ) { EmptyLocationsMessage() }
                                    }
                                } else {
                                    LazyColumn(
                                        modifier = Modifier.fillMaxSize(),
                                        contentPadding = PaddingValues(16.dp),
                                        verticalArrangement = Arrangement.spacedBy(10.dp)
                                    ) {
                                        // Argument order matters here: `state` carries the select
                                        // callback and `handler` carries the remove callback,
                                        // matching the kind 3 constructor.
                                        locationItems(list, state as (Any?) -> Unit, handler as (Any?) -> Unit)
                                    }
                                }
                            }
                }
            }
        }
    }
}
