/*
 * Renders one row of a lazy location list, picking the title, icon and click handler from the kind
 * of item at the given position. Saved places, recent addresses and add-place prompts all draw a
 * LocationRow with the passed colours. The one exception is the add prompt, whose secondary colour
 * comes from the current passenger palette.
 */
package app.passenger.ui2

import androidx.compose.material.icons.filled.Work
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.components.LocationRow
import app.icons.CardAlignment
import app.passenger.theme.PassengerPalette
import app.passenger.theme.PassengerThemeDefaults
import app.strings.AppStrings
import app.tasks.TaskAwaiter
import com.toptaxi.passenger.R

class LocationItemContent(
    val items: List<LocationListItem>,
    val primaryColor: Long,
    val secondaryColor: Long,
    val onSavedLocationClick: (SavedLocationHolder) -> Unit,
    val onRecentPlaceClick: (AddressHolder) -> Unit,
    val onAddPlaceClick: () -> Unit
) {

    @Composable
    fun LazyItemScope.Item(index: Int) {
        // index must be within items. The when handles the three holder types shown, and any other
        // LocationListItem subtype draws nothing.
        when (val item = items[index]) {
            is SavedLocationHolder -> {
                // Only the icon values "work" and "briefcase.fill" show the work icon. Every other
                // value, including null or empty, gets the default icon.
                LocationRow(
                    title = item.place.title,
                    icon = if (item.place.icon == "work" || item.place.icon == "briefcase.fill") androidx.compose.material.icons.Icons.Filled.Work else CardAlignment.defaultIcon(),
                    primary = primaryColor,
                    secondary = secondaryColor,
                    onClick = { onSavedLocationClick(item) }
                )
            }
            is AddressHolder -> {
                LocationRow(
                    // Falls back to the second text when the name is blank
                    title = item.address.name.ifBlank { item.address.formattedAddress },
                    icon = TaskAwaiter.recentIcon(),
                    primary = primaryColor,
                    secondary = secondaryColor,
                    onClick = { onRecentPlaceClick(item) }
                )
            }
            is AddPlaceItem -> {
                // isHome picks the home or the work prompt text. The click handler is the same for
                // both.
                LocationRow(
                    title = androidx.compose.ui.res.stringResource(
                        if (item.isHome) R.string.p18_aio_add_home else R.string.p18_aio_add_work
                    ),
                    icon = AppStrings.addIcon(),
                    primary = primaryColor,
                    secondary = PassengerThemeDefaults.LocalPalette.current.primary,
                    onClick = onAddPlaceClick
                )
            }
        }
    }
}
