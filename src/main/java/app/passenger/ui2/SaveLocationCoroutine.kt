/*
 * Saves a new named place by persisting the appended list through the repository, then updating
 * local state, clearing the form and handing the place to the caller. Errors go to the form's
 * error state, and the saving flag is reset in every case.
 */
package app.passenger.ui2

import androidx.compose.runtime.MutableState
import app.ride.UserRepository
import app.ui.StringUtils
import com.google.android.gms.maps.model.LatLng
import com.seltetix.core.models.Coordinate
import com.seltetix.core.models.Location
import com.seltetix.core.models.SavedLocation
import java.util.UUID

internal suspend fun saveLocation(
    name: String,
    address: String,
    coordinates: LatLng,
    repository: UserRepository,
    userId: String,
    onLocationSelected: ((SavedLocation) -> Unit)?,
    onDismiss: () -> Unit,
    locationFormLabel: MutableState<String?>,
    savedLocations: MutableState<List<SavedLocation>>,
    locationFormName: MutableState<String>,
    locationFormAddress: MutableState<String>,
    locationFormCoordinates: MutableState<LatLng?>,
    locationFormZip: MutableState<String>,
    locationFormCountry: MutableState<String>,
    locationFormPhone: MutableState<String>,
    locationFormNotes: MutableState<String>,
    locationFormError: MutableState<String?>,
    locationFormSaving: MutableState<Boolean>,
) {
    try {
        // Each call creates a fresh random UUID, so saving the same place twice gives two entries.
        // A missing label falls back to the "other" icon.
        val saved = SavedLocation(
            id = UUID.randomUUID().toString(),
            title = name,
            location = Location(
                address = address,
                coordinate = Coordinate(
                    latitude = coordinates.latitude,
                    longitude = coordinates.longitude,
                ),
            ),
            icon = locationFormLabel.value ?: "other",
        )
        val updated = savedLocations.value + saved
        // The list is persisted before local state changes. If updateSavedLocations throws,
        // savedLocations and the form keep their old values and the message goes to
        // locationFormError.
        repository.updateSavedLocations(userId, updated)
        savedLocations.value = updated
        StringUtils.clearFields(
            locationFormName, locationFormAddress, locationFormCoordinates,
            locationFormLabel, locationFormZip, locationFormCountry,
            locationFormPhone, locationFormNotes,
        )
        // Without a callback the form is cleared but not dismissed, and onDismiss runs only after
        // the callback returns.
        if (onLocationSelected != null) {
            onLocationSelected(saved)
            onDismiss()
        }
    } catch (e: Exception) {
        locationFormError.value = e.localizedMessage
    } finally {
        locationFormSaving.value = false
    }
}
