/*
 * Wraps one SavedLocation in a data class implementing ActionHandler.
 */
package app.passenger.ui2

import com.seltetix.core.models.SavedLocation

data class SavedPlace(val place: SavedLocation) : ActionHandler
