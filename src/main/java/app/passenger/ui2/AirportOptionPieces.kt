package app.passenger.ui2

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.passenger.theme.PassengerPalette
import com.google.android.gms.maps.model.LatLng
import com.seltetix.core.models.SavedLocation

/*
 * The airport booking's option and vehicle cards (ContentLambda's modes) and saved-place rows
 * (SavedLocationsSection), under the names they read, over the airport screen's colours.
 */

@Composable fun primaryTextColor(): Color = getOnSurfaceColor()
@Composable fun secondaryTextColor(): Color = getSecondaryColor()

val OptionTitleSize = 15.sp
val OptionSubtitleSize = 12.sp
val VehicleTitleSize = 16.sp
val VehicleDescriptionSize = 12.sp
val FareTextSize = 15.sp

/** The white check inside a chosen option's or vehicle's badge. */
val OptionCheckContent: @Composable () -> Unit = { Icon(Icons.Filled.Check, null, Modifier.padding(4.dp), tint = Color.White) }
val VehicleCheckContent: @Composable () -> Unit = OptionCheckContent

/** An airport vehicle is a ride-type option; its class is its label, normalised by vehicleClassName. */
typealias AirportVehicle = VehicleOption
val VehicleOption.vehicleClass: String get() = title
fun vehicleClassName(value: String): String = normalizeCarType(value)
fun formatFare(value: Double): String = formatPriceIqd(value)

/** The gradient of the airport screen's main button. */
val PassengerPalette.gradientStart: Color get() = Color(primary.toULong())
val PassengerPalette.gradientEnd: Color get() = Color(primaryDeep.toULong())

/** A still route preview between two points (the passenger map, its route drawn when [showRoute]). */
@Composable
fun RouteMap(modifier: Modifier, origin: LatLng, destination: LatLng, driverPosition: LatLng?, gesturesEnabled: Boolean, showRoute: Boolean, onMapClick: (LatLng) -> Unit) =
    showPassengerMap(
        modifier = modifier, origin = origin, destination = destination, pickup = origin, dropoff = destination, puck = driverPosition,
        routePoints = if (showRoute) listOf(origin, destination) else emptyList(), onMapClick = onMapClick.takeIf { gesturesEnabled }, onPick = {},
    )

/** A saved place as an airport location option: its title (else [title]) and address (else [subtitle]); a tap picks it. */
@Composable
fun AirportOptionRenderer(item: SavedLocation, title: String, onClick: (SavedLocation) -> Unit, subtitle: String, selected: Boolean) {
    Card(
        modifier = Modifier.fillMaxWidth().clickable { onClick(item) },
        shape = RoundedCornerShape(AirportDimens.CardRadius),
        colors = CardDefaults.cardColors(containerColor = getCardColor()),
        border = BorderStroke(if (selected) 2.dp else 1.dp, if (selected) getPrimaryColor() else getBorderColor()),
    ) {
        Column(Modifier.padding(horizontal = 16.dp, vertical = 12.dp)) {
            Text(item.title.ifBlank { title }, color = primaryTextColor(), fontSize = OptionTitleSize, fontWeight = FontWeight.SemiBold)
            Text(item.location?.address?.ifBlank { null } ?: subtitle, color = secondaryTextColor(), fontSize = OptionSubtitleSize)
        }
    }
}
