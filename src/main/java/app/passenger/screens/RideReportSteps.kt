package app.passenger.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.google.android.gms.maps.model.LatLng
import com.seltetix.core.models.Ride
import com.toptaxi.passenger.R

/**
 * The report form's ride list (ChatContentLambda kind 1 without a step): the rides with their
 * route; a tap picks one ([onSelect]) and opens it ([onOpen]); [onRefresh] loads them again.
 */
@Composable
fun RideListContent(
    padding: PaddingValues, loading: Boolean, items: List<*>, error: String?,
    onRefresh: () -> Unit, onSelect: (Any?) -> Unit, onOpen: (Any?) -> Unit,
) {
    Column(Modifier.fillMaxSize().padding(padding).padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        if (loading) CircularProgressIndicator()
        error?.let { Text(it, color = MaterialTheme.colorScheme.error) }
        TextButton(onRefresh) { Text(stringResource(R.string.common_refresh)) }
        LazyColumn(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            items(items.filterIsInstance<Ride>()) { ride ->
                Column(Modifier.fillMaxWidth().clickable { onSelect(ride); onOpen(ride) }.padding(8.dp)) {
                    Text(ride.pickupLocation.address.ifBlank { "-" })
                    Text(ride.dropLocation.address.ifBlank { "-" }, color = MaterialTheme.colorScheme.onSurfaceVariant)
                }
            }
        }
    }
}

/** The report form's place step: the picked point's address, and going on with it ([onSubmit]). */
@Composable
fun LocationStepContent(padding: PaddingValues, location: LatLng?, address: String, submitting: Boolean, error: String?, onSubmit: () -> Unit) {
    Column(Modifier.fillMaxSize().padding(padding).padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(address.ifBlank { location?.let { "%.5f, %.5f".format(it.latitude, it.longitude) } ?: "-" })
        error?.let { Text(it, color = MaterialTheme.colorScheme.error) }
        Button(onSubmit, Modifier.fillMaxWidth(), enabled = !submitting && location != null) { Text(stringResource(R.string.common_confirm)) }
    }
}

/** The report form's details step: the place's address, the two fields and the consent shown. */
@Composable
fun DetailsStepContent(
    padding: PaddingValues, address: String, firstField: String, secondField: String, consent: Boolean, error: String?,
    onFirstFieldChange: (String) -> Unit, onSecondFieldChange: (String) -> Unit,
) {
    Column(Modifier.fillMaxSize().padding(padding).padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(address)
        OutlinedTextField(firstField, onFirstFieldChange, Modifier.fillMaxWidth())
        OutlinedTextField(secondField, onSecondFieldChange, Modifier.fillMaxWidth(), minLines = 3)
        androidx.compose.material3.Checkbox(consent, null)
        error?.let { Text(it, color = MaterialTheme.colorScheme.error) }
    }
}
