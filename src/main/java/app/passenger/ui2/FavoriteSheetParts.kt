package app.passenger.ui2

import android.content.Context
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.toptaxi.passenger.R

/*
 * The pieces FavoriteRideSheet calls: the name suggestions, the field's placeholder and icon, the
 * dismiss label, and the save of the draft.
 */

/** The suggested names as chips; a tap writes the name into [nameState], and the chip of the current name is selected. */
@Composable
fun FavoriteNameChips(suggestions: List<String>, accentColor: Color, cardColor: Color, textColor: Color, nameState: MutableState<String>) {
    suggestions.forEach { name ->
        FilterChip(
            nameState.value == name, { nameState.value = name }, { Text(name) },
            colors = FilterChipDefaults.filterChipColors(containerColor = cardColor, labelColor = textColor, selectedContainerColor = accentColor),
        )
    }
}

/** The name field's placeholder. */
@Composable
fun FavoriteNamePlaceholder(color: Color) = Text(stringResource(R.string.passenger_parity_fav_sheet_custom_name), color = color)

/** The name field's leading icon, a star. */
@Composable
fun FavoriteNameLeadingIcon(color: Color) = Icon(Icons.Filled.Star, null, Modifier.size(18.dp), tint = color)

/** The sheet's dismiss label. */
@Composable
fun FavoriteSheetDismissLabel(color: Color) = Text(stringResource(R.string.passenger_parity_fav_sheet_not_now), color = color)

/**
 * Saves the draft as the sheet's comment says: the trimmed name becomes the favourite's label and
 * the selected favourite, the save is flagged and the sheet hides (the caller stores the route).
 */
fun saveFavoriteDraft(
    context: Context, selectedFavoriteState: MutableState<String?>, nameState: MutableState<String>, favoriteLabelState: MutableState<String>,
    favoriteSavedState: MutableState<Boolean>, sheetVisibleState: MutableState<Boolean>,
) {
    val name = nameState.value.trim()
    favoriteLabelState.value = name
    selectedFavoriteState.value = name
    favoriteSavedState.value = true
    sheetVisibleState.value = false
}
