/*
 * Builds the content block of a lazy list of places: a section title, an error banner when there
 * is an error message, one row per place, and a footer. The returned lambda reads errorMessage and
 * places each time the list runs it, so the banner and rows follow changes to those states. In a
 * selectable list, a row click writes the chosen place into selectedPlace. The footer gets the
 * same state holders plus the context, scope, listState, onAction, selectionState and query.
 */
package app.passenger.ui2

import android.content.Context
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ride.UserRepository
import kotlinx.coroutines.CoroutineScope
import app.icons.AppIcons
import app.ui.components.SectionHeader

@Composable
internal fun LazyListBuilder(
    title: String,
    errorMessage: MutableState<String?>,
    places: MutableState<List<Place>>,
    selectable: Boolean,
    selectedPlace: MutableState<Place?>,
    context: Context,
    scope: CoroutineScope,
    listState: UserRepository,
    onAction: () -> Unit,
    selectionState: MutableState<String?>,
    query: String,
): LazyListScope.() -> Unit {
    return {
        item {
            SectionHeader(
                text = title,
                modifier = Modifier.fillMaxWidth().padding(horizontal = 26.dp, vertical = 8.dp),
            )
        }
        // Blank text counts as no error, so a message of only spaces shows no banner; orEmpty
        // below only satisfies the nullable type.
        if (!errorMessage.value.isNullOrBlank()) {
            item {
                BannerCard(
                    title = errorMessage.value.orEmpty(),
                    body = "",
                    icon = AppIcons.WarningAmber,
                    tone = BannerTone.Error,
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp),
                )
            }
        }
        // Keys combine place.kind with the row index, so two places with the same kind in one list
        // keep unique keys; selection is matched by kind.
        itemsIndexed(
            items = places.value,
            key = { index, place -> "${place.kind}#$index" },
        ) { index, place ->
            PlaceListRow(
                place = place,
                selectable = selectable,
                selected = selectedPlace.value?.kind == place.kind,
                onClick = {
                    if (selectable) selectedPlace.value = place
                },
            )
            // Dividers go only between rows of a read-only list; selectable rows get none, and
            // their click does nothing unless selectable is true.
            if (!selectable) {
                PlaceRowDivider()
            }
        }
        // The footer is always the last item; its arguments are positional, so their order must
        // match PlacesFooter's parameters.
        item {
            PlacesFooter(
                context,
                selectable,
                scope,
                listState,
                onAction,
                selectionState,
                query,
                errorMessage,
                places,
                selectedPlace,
            )
        }
    }
}
