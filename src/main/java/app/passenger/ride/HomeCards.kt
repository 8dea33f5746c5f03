package app.passenger.ride

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.passenger.theme.LocalPassengerPalette
import app.passenger.theme.PassengerThemeDefaults
import app.passenger.ui2.PriceCard
import app.passenger.ui2.RideKind
import app.ride2.RoutePointsContent
import com.google.android.gms.maps.model.LatLng
import com.seltetix.core.models.RideType
import com.toptaxi.passenger.R

/*
 * The home screen's cards that its map content (app.ride2.RideMapScreen) calls: each a container
 * around the first commit's card content.
 */

/** The card that confirms the point under the pin: PriceCard on the sheet's surface. */
@Composable
fun ConfirmLocationCard(
    modifier: Modifier,
    address: String,
    title: String,
    confirmLabel: String,
    onConfirm: () -> Unit,
    confirmDisabled: Boolean,
    accent: Color,
    icon: ImageVector,
) {
    val palette = LocalPassengerPalette.current
    Column(modifier.fillMaxWidth().background(palette.card, RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp))) {
        PriceCard(title, address, confirmLabel, accent, rememberVectorPainter(icon), PassengerThemeDefaults.defaultDimensions, palette, confirmDisabled, onConfirm)
    }
}

/** A dialog of the home screen: Compose's Dialog. */
@Composable
fun PassengerDialog(onDismissRequest: () -> Unit, properties: DialogProperties, content: @Composable () -> Unit) =
    Dialog(onDismissRequest, properties, content)

/**
 * The idle route card: the route's points (RoutePointsContent) with their addresses, a row for a
 * stop when there is one, and the button that asks for the first missing point.
 */
@Composable
fun RideOptionsPanel(
    pickup: LatLng?,
    stop: LatLng?,
    dropoff: LatLng?,
    pickupAddress: String?,
    dropoffAddress: String?,
    stopAddress: String?,
    estimatedPrice: Double?,
    etaMinutes: Int?,
    bottomPadding: Float,
    rideTypes: List<Any>,
    rideType: RideType,
    serviceType: RideKind?,
    onPickupClick: () -> Unit,
    onStopClick: () -> Unit,
    onDropoffClick: () -> Unit,
    onContinue: () -> Unit,
    onClearRoute: () -> Unit,
    onRemoveStop: () -> Unit,
) {
    val palette = LocalPassengerPalette.current
    val packed = PassengerThemeDefaults.LocalPalette.current
    Column(
        Modifier.padding(start = 16.dp, end = 16.dp, bottom = bottomPadding.dp).fillMaxWidth()
            .background(palette.card, RoundedCornerShape(24.dp)).padding(16.dp)
    ) {
        RoutePointsContent(
            true, palette, pickupAddress.orEmpty(), packed.textPrimary, packed.textSecondary, onPickupClick, stop != null,
            palette.separator, stopAddress.orEmpty(), onStopClick, dropoffAddress.orEmpty(), onDropoffClick, pickup != null,
            dropoff != null, onContinue, onClearRoute, onRemoveStop, stringResource(R.string.passenger_aio_where_to),
        ).invoke()
    }
}
