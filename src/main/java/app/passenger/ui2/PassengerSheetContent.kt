/*
 * Renders bottom-sheet content for a saved location as a three-state flow driven by step: a null
 * step shows the details form, PickLocation shows the picker, and Confirm shows Back and Save
 * buttons. The caller owns every field value as a MutableState holder. The form, the picker and
 * the save call therefore read and write the same state, and entered values survive switching
 * between steps. Saving is handed to saveLocation, which receives every holder plus the
 * repository, scope and callbacks.
 */
package app.passenger.ui2

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.passenger.profile.ButtonVariant
import app.ride.UserRepository
import app.components.ButtonUi
import com.toptaxi.passenger.R
import kotlinx.coroutines.CoroutineScope

/**
 * Takes state holders rather than plain values so that children can write back. A step change made
 * by any child recomposes this function and swaps the surface that is shown.
 */
@Composable
internal fun PassengerHomeSheetContent(
    step: MutableState<SavedLocationStep?>,
    isSaving: MutableState<Boolean>,
    address: MutableState<String>,
    name: MutableState<String>,
    entrance: MutableState<String>,
    floor: MutableState<String>,
    apartment: MutableState<String>,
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
    savedLocationId: MutableState<String?>
) {
    // No step yet shows the form, the two steps show the picker and the confirmation row
    when (step.value) {
        // Each branch wraps its content in the same surface colour and elevation, so only the
        // inner content changes between steps.
        null -> Surface(color = MaterialTheme.colorScheme.surface, shadowElevation = 6.dp) {
            SavedLocationForm(isSaving, address, name, entrance, floor, apartment, comment, step, coordinates)
        }
        SavedLocationStep.PickLocation -> Surface(color = MaterialTheme.colorScheme.surface, shadowElevation = 6.dp) {
            SavedLocationPicker(title, address, coordinates, step)
        }
        SavedLocationStep.Confirm -> Surface(color = MaterialTheme.colorScheme.surface, shadowElevation = 6.dp) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                // Back returns to the picker, not the form, and leaves the entered values
                // untouched.
                ButtonUi(
                    text = stringResource(R.string.common_back),
                    onClick = { step.value = SavedLocationStep.PickLocation },
                    modifier = Modifier.weight(1f),
                    variant = ButtonVariant.Outline
                )
                // While isSaving is true this button is disabled and shows loading. That flag is
                // one of the holders passed to saveLocation.
                ButtonUi(
                    text = stringResource(R.string.passenger_saved_locations_save),
                    onClick = {
                        saveLocation(
                            address, name, step, entrance, floor, apartment, isSaving, comment, coordinates,
                            title, userId, context, scope, repository, onSaved, onDismiss,
                            errorMessage, savedLocationId
                        )
                    },
                    modifier = Modifier.weight(1f),
                    enabled = !isSaving.value,
                    loading = isSaving.value,
                    variant = ButtonVariant.Primary
                )
            }
        }
    }
}
