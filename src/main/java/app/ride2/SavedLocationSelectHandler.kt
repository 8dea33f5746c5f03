/*
 * Maps a tapped saved location to callbacks. The selected flag picks either the selected set or
 * the unselected set of address, title and coordinate callbacks.
 */
package app.ride2

import com.google.android.gms.maps.model.LatLng
import com.seltetix.core.models.SavedLocation

internal class SavedLocationSelectHandler(
    private val onSelectedAddress: (String?) -> Unit,
    private val onSelectedTitle: (String?) -> Unit,
    private val onUnselectedAddress: (String?) -> Unit,
    private val onUnselectedTitle: (String?) -> Unit,
    private val onSelectedLatLng: (LatLng) -> Unit,
    private val onUnselectedLatLng: (LatLng) -> Unit
) : (SavedLocation, Boolean) -> Unit {
    override fun invoke(item: SavedLocation, selected: Boolean) {
        // Falls back to the title when the location or its address is null or blank; a blank
        // address with title "Home" gives "Home".
        val address = item.location?.address?.let { if (it.isBlank()) item.title else it } ?: item.title
        if (selected) {
            onSelectedAddress(address)
            // A blank title is replaced by the resolved address.
            onSelectedTitle(item.title.ifBlank { address })
        } else {
            onUnselectedAddress(address)
            onUnselectedTitle(item.title.ifBlank { address })
        }
        val coord = item.location?.coordinate
        // A point within 1e-4 degrees of zero on both axes counts as unset, so (0.00005, 0) sends
        // no coordinate but (0.0002, 0) does.
        if (coord != null && (kotlin.math.abs(coord.latitude) > 1e-4 || kotlin.math.abs(coord.longitude) > 1e-4)) {
            val latLng = LatLng(coord.latitude, coord.longitude)
            if (selected) onSelectedLatLng(latLng) else onUnselectedLatLng(latLng)
        }
    }
}
