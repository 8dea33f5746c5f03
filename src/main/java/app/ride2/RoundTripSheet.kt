/*
 * Renders the trip options sheet as one column: a header whose button closes the sheet, a
 * round-trip toggle row, an add-stop row and, only when a saved location exists, a button to
 * return to it. The sheet keeps no state of its own, and every change leaves through the caller's
 * callbacks. The round-trip row therefore only shows whatever roundTrip value the caller passes
 * back after onRoundTripChanged. The add-stop row does nothing itself; it hands every related
 * callback plus the shared destinationSearchFocused state to openAddStop.
 */
package app.ride2

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Button
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.passenger.theme.PaletteColors as PassengerPalette
import app.passenger.ui2.AddStopIcon
import app.passenger.ui2.HomeCardContent
import app.passenger.ui2.SupportMessageContent
import app.passenger.ui2.ToggleAction
import com.google.android.gms.maps.model.LatLng
import com.toptaxi.passenger.R

/**
 * Most callbacks are Boolean setters for visibility or mode flags, and onStopIndexChanged takes an
 * index. destinationSearchFocused is the only parameter passed as mutable state rather than as a
 * callback.
 */
@Composable
fun RoundTripSheet(
    palette: PassengerPalette,
    onRoundTripChanged: (Boolean) -> Unit,
    roundTrip: Boolean,
    onShowOptionsChanged: (Boolean) -> Unit,
    onAddingStopChanged: (Boolean) -> Unit,
    onStopEditorVisibleChanged: (Boolean) -> Unit,
    onPickupSearchFocusedChanged: (Boolean) -> Unit,
    onClearSearch: () -> Unit,
    onRequestSearchFocus: () -> Unit,
    onSearchQueryChanged: (String) -> Unit,
    onPredictionsVisibleChanged: (Boolean) -> Unit,
    onMapPickModeChanged: (Boolean) -> Unit,
    onSheetExpandedChanged: (Boolean) -> Unit,
    onRouteSheetVisibleChanged: (Boolean) -> Unit,
    onStopIndexChanged: (Int) -> Unit,
    onBottomBarVisibleChanged: (Boolean) -> Unit,
    savedLocation: LatLng?,
    onUseSavedLocationChanged: (Boolean) -> Unit,
    onReturnToSavedLocationChanged: (Boolean) -> Unit,
    destinationSearchFocused: MutableState<Boolean>,
) {
    Column(Modifier.fillMaxWidth().padding(horizontal = 18.dp, vertical = 12.dp)) {
        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                stringResource(R.string.passenger_options_title),
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.headlineSmall,
            )
            // Closing only sends false to onShowOptionsChanged, and HomeCardContent serves as the
            // button's visual content.
            TextButton(onClick = { onShowOptionsChanged(false) }) {
                HomeCardContent(palette = palette)
            }
        }
        HorizontalDivider(color = palette.divider)
        Spacer(Modifier.height(8.dp))
        // The whole 84 dp row is the tap target and flips the current value, so roundTrip false
        // sends true. The visuals below change only once the caller updates roundTrip.
        Row(
            Modifier.fillMaxWidth().height(84.dp).clickable { onRoundTripChanged(!roundTrip) },
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Surface(
                Modifier.width(50.dp).height(50.dp),
                shape = CircleShape,
                color = if (roundTrip) Color(palette.primary.toULong()).copy(alpha = 0.15f) else palette.iconBackground,
            ) {
                ToggleAction(palette, roundTrip)
            }
            Spacer(Modifier.width(12.dp))
            // weight(1f) gives the text column the width left after the 50 dp circle and 12 dp
            // spacer, which pushes the trailing checkbox or arrow to the row's end.
            Column(Modifier.weight(1f)) {
                Text(
                    stringResource(R.string.parity18f_round_trip),
                    fontSize = 17.sp,
                    fontWeight = FontWeight.Medium,
                )
                Text(stringResource(R.string.parity18f_round_trip_subtitle), color = palette.textSecondary)
            }
            // A hand-drawn 26 dp checkbox with 8 dp rounded corners. It is filled and bordered
            // with primary when on, and transparent with a divider-coloured border when off.
            Box(
                Modifier
                    .width(26.dp)
                    .height(26.dp)
                    .background(if (roundTrip) palette.primary else Color.Transparent, RoundedCornerShape(8.dp))
                    .border(2.dp, if (roundTrip) palette.primary else palette.divider, RoundedCornerShape(8.dp)),
                contentAlignment = Alignment.Center,
            ) {
                // The check mark is composed only in the on state and is tinted onPrimary to
                // contrast with the primary fill.
                if (roundTrip) {
                    Icon(
                        Icons.Default.Check,
                        null,
                        Modifier.width(14.dp).height(14.dp),
                        tint = MaterialTheme.colorScheme.onPrimary,
                    )
                }
            }
        }
        HorizontalDivider(color = palette.divider)
        Row(
            Modifier.fillMaxWidth().height(84.dp).clickable {
                // Every add-stop state change happens inside openAddStop. This row only forwards
                // the callbacks and the focus state, in the positional order that function takes
                // them.
                openAddStop(
                    onShowOptionsChanged,
                    onAddingStopChanged,
                    onStopEditorVisibleChanged,
                    onPickupSearchFocusedChanged,
                    onClearSearch,
                    onRequestSearchFocus,
                    onSearchQueryChanged,
                    onPredictionsVisibleChanged,
                    onMapPickModeChanged,
                    onSheetExpandedChanged,
                    onRouteSheetVisibleChanged,
                    onStopIndexChanged,
                    onBottomBarVisibleChanged,
                    destinationSearchFocused,
                )
            },
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Surface(
                Modifier.width(50.dp).height(50.dp),
                shape = CircleShape,
                color = palette.iconBackground,
            ) {
                AddStopIcon(palette)
            }
            Spacer(Modifier.width(12.dp))
            Column(Modifier.weight(1f)) {
                Text(
                    stringResource(R.string.parity18f_add_stop_point),
                    fontSize = 17.sp,
                    fontWeight = FontWeight.Medium,
                )
                Text(stringResource(R.string.parity18f_add_stop_subtitle), color = palette.textSecondary)
            }
            Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, contentDescription = null, tint = palette.textSecondary)
        }
        // The return option appears only when a saved location is known; a null savedLocation
        // hides the button entirely.
        if (savedLocation != null) {
            // Both saved-location flags are set to true before the sheet is closed, so the caller
            // already holds the return request by the time the options hide.
            Button(
                onClick = {
                    onUseSavedLocationChanged(true)
                    onReturnToSavedLocationChanged(true)
                    onShowOptionsChanged(false)
                },
                modifier = Modifier.fillMaxWidth(),
            ) {
                SupportMessageContent()
            }
        }
    }
}
