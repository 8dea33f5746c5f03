package app.passenger.ui2

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.components.ButtonUi
import app.ride.UserRepository
import com.seltetix.core.models.Coordinate
import com.seltetix.core.models.Location
import com.seltetix.core.models.SavedLocation
import com.toptaxi.passenger.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import maps.MapUtils
import java.util.Locale
import java.util.UUID

/**
 * The add-place sheet's steps after its form (PassengerHomeSheetContent, which nothing creates):
 * null is the form, then the point is picked on the map, then the place is confirmed and saved.
 * The sheet keeps the point in [coordinates] as "latitude,longitude" text (guess: the first
 * commit's sheet holds it as a String state). Guess: the entered details join the address.
 */
enum class SavedLocationStep { PickLocation, Confirm }

/** The sheet's form: the place's name, its address and details; the map picker comes next. */
@Composable
internal fun SavedLocationForm(
    isSaving: MutableState<Boolean>,
    address: MutableState<String>,
    name: MutableState<String>,
    entrance: MutableState<String>,
    floor: MutableState<String>,
    apartment: MutableState<String>,
    comment: MutableState<String>,
    step: MutableState<SavedLocationStep?>,
    coordinates: MutableState<String>,
) {
    Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
        Text(stringResource(R.string.passenger_saved_locations_add_new), style = MaterialTheme.typography.titleMedium)
        SheetField(name, R.string.passenger_saved_locations_title_label)
        SheetField(address, R.string.passenger_saved_locations_address_label)
        SheetField(entrance, R.string.passenger_saved_locations_entrance)
        SheetField(floor, R.string.passenger_saved_locations_floor)
        SheetField(apartment, R.string.passenger_saved_locations_apartment)
        SheetField(comment, R.string.passenger_saved_locations_comment)
        if (coordinates.value.isNotBlank()) Text(coordinates.value, color = MaterialTheme.colorScheme.onSurfaceVariant)
        ButtonUi(
            text = stringResource(R.string.passenger_saved_locations_pick_on_map),
            onClick = { step.value = SavedLocationStep.PickLocation },
            modifier = Modifier.fillMaxWidth(),
            enabled = !isSaving.value && name.value.isNotBlank(),
        )
    }
}

@Composable
private fun SheetField(state: MutableState<String>, label: Int) {
    OutlinedTextField(state.value, { state.value = it }, Modifier.fillMaxWidth(), label = { Text(stringResource(label)) }, singleLine = true)
}

/** The sheet's map step: a tap on the map puts the point, and the sheet goes on to its confirmation. */
@Composable
internal fun SavedLocationPicker(
    title: String,
    address: MutableState<String>,
    coordinates: MutableState<String>,
    step: MutableState<SavedLocationStep?>,
) {
    Column(Modifier.fillMaxWidth()) {
        Text(title, Modifier.padding(16.dp), style = MaterialTheme.typography.titleMedium)
        Text(address.value.ifBlank { stringResource(R.string.passenger_saved_locations_address_placeholder) }, Modifier.padding(horizontal = 16.dp))
        Box(Modifier.fillMaxWidth().height(320.dp)) {
            val pick: (com.google.android.gms.maps.model.LatLng) -> Unit = { point ->
                coordinates.value = String.format(Locale.US, "%.6f,%.6f", point.latitude, point.longitude)
                step.value = SavedLocationStep.Confirm
            }
            MapUtils.MapPicker(onMapClick = pick, onRetry = { step.value = null }, onPick = pick, showPin = true)
        }
    }
}

/**
 * The sheet's save (its Confirm step): the name and the point are required (the form is shown again
 * with [errorMessage] otherwise); the place, its address with the entered details, is put in the
 * user's saved places, replacing the one of [savedLocationId] when it is set, and [onSaved] is
 * handed its id. The saving flag clears on every outcome.
 */
internal fun saveLocation(
    address: MutableState<String>,
    name: MutableState<String>,
    step: MutableState<SavedLocationStep?>,
    entrance: MutableState<String>,
    floor: MutableState<String>,
    apartment: MutableState<String>,
    isSaving: MutableState<Boolean>,
    comment: MutableState<String>,
    coordinates: MutableState<String>,
    title: String,
    userId: String,
    context: Context,
    scope: CoroutineScope,
    repository: UserRepository,
    onSaved: (String) -> Unit,
    onDismiss: () -> Unit,
    errorMessage: MutableState<String?>,
    savedLocationId: MutableState<String?>,
) {
    val point = coordinates.value.split(',').mapNotNull { it.trim().toDoubleOrNull() }
    if (name.value.isBlank() || point.size != 2) {
        errorMessage.value = context.getString(R.string.passenger_saved_locations_address_placeholder)
        step.value = null
        return
    }
    isSaving.value = true
    errorMessage.value = null
    scope.launch {
        try {
            val id = savedLocationId.value ?: UUID.randomUUID().toString()
            val details = listOf(address, entrance, floor, apartment, comment).map { it.value.trim() }.filter { it.isNotEmpty() }
            val saved = SavedLocation(id, name.value.trim(), Location(address = details.joinToString(", "), coordinate = Coordinate(point[0], point[1])))
            val existing = repository.getUser(userId)?.savedLocations.orEmpty()
            repository.updateSavedLocations(userId, existing.filter { it.id != id } + saved)
            savedLocationId.value = id
            step.value = null
            onSaved(id)
            onDismiss()
        } catch (e: Exception) {
            errorMessage.value = e.localizedMessage
        } finally {
            isSaving.value = false
        }
    }
}

/**
 * SavedLocationsLaunch's load, under the loader's name: the user of [verificationId]'s places are
 * read (SavedLocationsLoader, with its error and loading states) for the address of the home place
 * (guess: the place whose icon is "home"), which [homeAddress] gets where there is one.
 */
internal fun SavedLocationsLoader(
    userRepository: UserRepository,
    homeAddress: MutableState<String>,
    error: MutableState<String?>,
    loading: MutableState<Boolean>,
    verificationId: String?,
): suspend () -> Unit = {
    val places = androidx.compose.runtime.mutableStateOf<List<SavedLocation>>(emptyList())
    SavedLocationsLoader(userRepository, places, error, loading, verificationId).load()
    places.value.firstOrNull { it.icon == "home" }?.location?.address?.let { homeAddress.value = it }
}
