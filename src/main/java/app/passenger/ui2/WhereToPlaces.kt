package app.passenger.ui2

import com.seltetix.core.models.SavedLocation

/*
 * The where-to card's places (LocationItemContent draws them; the aio lists them): the user's
 * saved places, the places of recent rides and the add-home / add-work rows, written from
 * LocationItemContent's calls.
 */

/** One entry of the where-to card's row of places. */
sealed interface LocationListItem

/** A saved place of the user's profile (users/{uid}.savedLocations). */
data class SavedLocationHolder(val place: SavedLocation) : LocationListItem

/** The drop-off of a recent ride, as a place result (its name blank: the address names it). */
data class AddressHolder(val address: PlaceResult) : LocationListItem

/** The row that adds the home ([isHome]) or the work place, shown while the user has none. */
data class AddPlaceItem(val isHome: Boolean) : LocationListItem

/** The place's address under the name the place rows read. */
val PlaceResult.formattedAddress: String get() = address
