/*
 * Renders one of five Compose layouts chosen by kind, and reuses the same five untyped constructor
 * slots for different values in each branch. Each branch casts those slots to the types it needs,
 * so a caller must pass exactly those types or composition throws ClassCastException. Kind 0 shows
 * ride details, 1 a lazy list, 2 a search section, 3 a text input with a submit button, and every
 * other kind a close icon.
 */
package app.passenger.ui2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.passenger.theme.PassengerPalette
import app.passenger.ui.IconTapAction
import app.ride.ListItemsContent
import app.ui.section.SectionContainer
import com.seltetix.core.models.Ride
import kotlinx.coroutines.CoroutineScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close

/**
 * The slot names fit only the kind-0 layout; the other branches use the same slots for paddings,
 * states, callbacks, a coroutine scope or a snackbar host.
 */
class ComposeBlock(
    private val kind: Int,
    private val rideType: Any?,
    private val driverName: Any?,
    private val vehicleName: Any?,
    private val etaState: Any?,
    private val payload: Any?
) {
    @Composable
    operator fun invoke() {
        // kind is matched exactly, so any value outside 0..3, including a negative one, falls
        // through to the close-icon branch.
        when (kind) {
            0 -> {
                // Kind 0 needs payload to be a Ride, and rideType, driverName, vehicleName and
                // etaState to be Strings that are already formatted.
                val lastRide = payload as Ride
                Column(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 10.dp),
                    verticalArrangement = Arrangement.spacedBy(6.dp)
                ) {
                    TitleSubtitle(stringResource(com.toptaxi.passenger.R.string.passenger_ride_details_ride_type), rideType as String)
                    TitleSubtitle(stringResource(com.toptaxi.passenger.R.string.share_trip_driver), driverName as String)
                    TitleSubtitle(stringResource(com.toptaxi.passenger.R.string.share_trip_vehicle), vehicleName as String)
                    // ifBlank replaces an empty or whitespace-only address with "-", so an address
                    // of "  " shows "-" instead of an empty line.
                    TitleSubtitle(stringResource(com.toptaxi.passenger.R.string.share_trip_pickup), lastRide.pickupLocation.address.ifBlank { "-" })
                    TitleSubtitle(stringResource(com.toptaxi.passenger.R.string.share_trip_dropoff), lastRide.dropLocation.address.ifBlank { "-" })
                    TitleSubtitle(stringResource(com.toptaxi.passenger.R.string.share_trip_eta), etaState as String)
                }
            }

            // Kind 1 takes its padding from rideType and passes two states and two callbacks to
            // ListItemsContent, which becomes the LazyColumn's content.
            1 -> {
                LazyColumn(
                    modifier = Modifier.fillMaxSize().padding(rideType as PaddingValues),
                    content = ListItemsContent(
                        driverName as MutableState<*>,
                        etaState as MutableState<*>,
                        vehicleName as () -> Unit,
                        payload as (Any?) -> Unit
                    )
                )
            }

            // Kind 2 reads the current query from rideType and the section layout from driverName;
            // vehicleName and payload carry the query-change and search callbacks.
            2 -> {
                val query = rideType as String
                val queryState = etaState as MutableState<*>
                val onSearch = payload as (Any?) -> Unit
                val onQueryChange = vehicleName as (Any?) -> Unit
                SectionContainer(driverName as SectionLayout, null) {
                    ScreenSectionContent(
                        query = query,
                        onQueryChange = onQueryChange,
                        queryState = queryState,
                        onSearch = onSearch
                    )
                }
            }

            // Kind 3 places a header card above a row that holds a weighted text field and a
            // fixed-height submit button.
            3 -> {
                // This state must hold a String because the text field both reads it and writes
                // it.
                val inputState = etaState as MutableState<String>
                Column(modifier = Modifier.fillMaxSize().padding(driverName as PaddingValues).padding(16.dp)) {
                    Card(
                        modifier = Modifier.fillMaxWidth(),
                        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface),
                        elevation = CardDefaults.cardElevation(defaultElevation = 1.dp)
                    ) {
                        InputCardHeader()
                    }
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(8.dp)
                    ) {
                        // Each keystroke is written straight into inputState, which recomposes the
                        // field and recomputes the button's enabled flag.
                        OutlinedTextField(
                            value = inputState.value,
                            onValueChange = { inputState.value = it },
                            modifier = Modifier.weight(1f),
                            label = { InputLabel() }
                        )
                        // The click handler is built from the scope in vehicleName, the input
                        // state, the snackbar host in payload and the string in rideType. The
                        // button is enabled only while the input contains a non-whitespace
                        // character, so an input of "   " keeps it disabled.
                        Button(
                            onClick = InputSubmitAction(
                                vehicleName as CoroutineScope,
                                inputState,
                                payload as SnackbarHostState,
                                rideType as String
                            ),
                            modifier = Modifier.height(56.dp),
                            enabled = inputState.value.isNotBlank()
                        ) {
                            SubmitButtonLabel()
                        }
                    }
                }
            }

            else -> {
                // The close icon appears only when the string in rideType is non-empty. Tapping it
                // runs IconTapAction with two callbacks and a state, and its tint comes from the
                // palette in driverName.
                if ((rideType as String).isNotEmpty()) {
                    Icon(
                        imageVector = Icons.Filled.Close,
                        contentDescription = null,
                        modifier = Modifier.clickable(
                            onClick = IconTapAction(
                                vehicleName as (Any?) -> Unit,
                                etaState as (Any?, Any?) -> Unit,
                                payload as MutableState<*>
                            )
                        ),
                        tint = (driverName as PassengerPalette).text
                    )
                }
            }
        }
    }
}
