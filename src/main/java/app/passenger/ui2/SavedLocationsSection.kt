/*
 * Adds one lazy-list item per saved location, each drawn by AirportOptionRenderer with the same
 * title, subtitle, selected flag and click handler.
 */
package app.passenger.ui2

import androidx.compose.foundation.lazy.LazyListScope
import com.seltetix.core.models.SavedLocation

class SavedLocationsSection(
    private val items: List<SavedLocation>,
    private val title: String,
    private val onSelect: (SavedLocation) -> Unit,
    private val subtitle: String,
    private val selected: Boolean,
) : Function1<Any?, Unit> {
    /**
     * An item with a null id is keyed by its index as text, for example "2".
     */
    override fun invoke(p1: Any?) {
        (p1 as LazyListScope).items(
            count = items.size,
            key = { items[it].id ?: it.toString() },
            contentType = { items::class },
            itemContent = { index -> AirportOptionRenderer(
                item = items[index],
                title = title,
                onClick = onSelect,
                subtitle = subtitle,
                selected = selected,
            ) },
        )
    }
}
