/*
 * Draws one of four passenger UI pieces from a single callable object: an option row, an airport
 * vehicle row with its fare, a gradient button, or a route map preview. The constructor stores a
 * mode number and three loosely typed slots, and invoke picks the layout from mode and casts the
 * slots to the types that layout needs. The same boolean slot means something different in each
 * layout. Because the slots are typed Any?, a slot that holds the wrong type fails with a
 * ClassCastException only when invoke runs.
 */
package app.passenger.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.google.android.gms.maps.model.LatLng
import com.toptaxi.passenger.R
import app.passenger.icons.optionIcon
import app.passenger.theme.LocalPassengerPalette
import app.passenger.theme.PassengerPalette

/**
 * Holds the values for one layout; service and pickup are reused per mode (text, AirportVehicle,
 * PassengerPalette or LatLng), so their meaning comes only from mode.
 */
class ContentLambda(

    val mode: Int,

    val service: Any?,

    val pickup: Any?,

    val vehicles: Boolean,

) {

    /**
     * Builds the gradient button (mode 2) and places the palette in the pickup slot, where that
     * branch casts it back to PassengerPalette.
     */
    constructor(palette: PassengerPalette, vehicles: Boolean, service: String) : this(2, service, palette, vehicles)

    /**
     * Builds the option row (mode 0), where service is the title and pickup the subtitle; both
     * must be Strings.
     */
    constructor(service: String, pickup: String, vehicles: Boolean) : this(0, service, pickup, vehicles)

    @Composable
    operator fun invoke(scope: Any) {

        // mode picks the content: 0 option card, 1 airport vehicle card, 2 gradient button, else map preview card
        when (mode) {

            // Option row: vehicles marks the option as chosen, which tints the icon and shows a
            // check badge on the right.
            0 -> {

                Row(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 14.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {

                    Icon(
                        imageVector = optionIcon(),
                        contentDescription = null,
                        modifier = Modifier.size(34.dp),
                        tint = if (vehicles) accentColor() else LocalPassengerPalette.current.iconTint,
                    )

                    Spacer(Modifier.width(12.dp))

                    // Weight 1f lets the text column take the space left after the icon and the
                    // optional badge, so long text is cut with an ellipsis instead of pushing the
                    // badge out.
                    Column(Modifier.weight(1f)) {

                        Text(
                            text = service as String,
                            color = primaryTextColor(),
                            fontSize = OptionTitleSize,
                            fontWeight = FontWeight.SemiBold,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                        )

                        Text(
                            text = pickup as String,
                            color = secondaryTextColor(),
                            fontSize = OptionSubtitleSize,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                        )

                    }

                    if (vehicles) {

                        Surface(
                            modifier = Modifier.size(24.dp),
                            shape = CircleShape,
                            color = accentColor(),
                            content = OptionCheckContent,
                        )

                    }

                }

            }

            // Airport vehicle row: service is the title and pickup must be an AirportVehicle;
            // vehicles marks the row as selected.
            1 -> {

                Row(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 14.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {

                    Column(
                        modifier = Modifier.weight(1f),
                        verticalArrangement = Arrangement.spacedBy(2.dp),
                    ) {

                        Text(
                            text = service as String,
                            color = primaryTextColor(),
                            fontSize = VehicleTitleSize,
                            fontWeight = FontWeight.SemiBold,
                        )

                        val vehicle = pickup as AirportVehicle

                        val vehicleClass = vehicleClassName(vehicle.vehicleClass)

                        // Checks run in order and the first match wins: business class, or
                        // capacity 4 or 5, gets the large text; other non-xl classes under 6 seats
                        // get the capacity text with the seat count; xl or 6 or more seats gets
                        // the xl text. For example, capacity 3 in a non-business, non-xl class
                        // gives the capacity text with 3, and capacity 7 gives the xl text.
                        val description = when {
                            vehicleClass == "business" ->
                                stringResource(R.string.passenger_airport_vehicle_large_description)
                            vehicle.capacity in 4..5 ->
                                stringResource(R.string.passenger_airport_vehicle_large_description)
                            vehicleClass != "xl" && vehicle.capacity < 6 ->
                                stringResource(R.string.passenger_airport_vehicle_capacity_description, vehicle.capacity)
                            else ->
                                stringResource(R.string.passenger_airport_vehicle_xl_description)
                        }

                        Text(
                            text = description,
                            color = secondaryTextColor(),
                            fontSize = VehicleDescriptionSize,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 2,
                        )

                    }

                    // Right column with End alignment keeps the fare and the optional check badge
                    // lined up at the row's trailing edge.
                    Column(horizontalAlignment = Alignment.End) {

                        Text(
                            text = formatFare((pickup as AirportVehicle).price),
                            color = accentColor(),
                            fontSize = FareTextSize,
                            fontWeight = FontWeight.SemiBold,
                        )

                        // The spacer and badge appear only on the selected row, so unselected rows
                        // stay shorter on the right.
                        if (vehicles) {

                            Spacer(Modifier.height(4.dp))

                            Surface(
                                modifier = Modifier.size(22.dp),
                                shape = CircleShape,
                                color = accentColor(),
                                content = VehicleCheckContent,
                            )

                        }

                    }

                }

            }

            // Gradient button: service is the label, pickup the palette giving the gradient ends,
            // and vehicles dims the button.
            2 -> {

                val palette = pickup as PassengerPalette

                // The shadow comes before clip so it draws outside the rounded shape, and clip
                // comes before background so the gradient follows the 16dp corners. Alpha sits
                // after background in the chain, so the 0.55 fade applies to what is drawn inside
                // it.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .shadow(8.dp, RoundedCornerShape(16.dp))
                        .clip(RoundedCornerShape(16.dp))
                        .background(Brush.linearGradient(listOf(palette.gradientStart, palette.gradientEnd)))
                        .alpha(if (vehicles) 0.55f else 1.0f),
                    contentAlignment = Alignment.Center,
                ) {

                    Text(
                        text = service as String,
                        color = MaterialTheme.colorScheme.onPrimary,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.SemiBold,
                    )

                }

            }

            else -> {

                // Any other mode draws the map preview card, where service is the origin LatLng
                // and pickup the destination LatLng.
                Column(
                    modifier = Modifier.padding(10.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                ) {

                    Text(
                        text = stringResource(R.string.passenger_tuktuk_map_preview),
                        color = if (LocalPassengerPalette.current.isDark) Color.White else MaterialTheme.colorScheme.onSurface,
                        fontSize = 13.sp,
                        fontWeight = FontWeight.SemiBold,
                    )

                    Box(
                        modifier = Modifier.fillMaxWidth(1.0f).height(180.dp).clip(RoundedCornerShape(12.dp)),
                    ) {

                        // The no-op click handler is remembered so the same lambda instance is
                        // passed on each recomposition rather than a new one every time.
                        val onMapClick = remember<(LatLng) -> Unit> { {} }

                        // The map is a static preview with gestures off and no driver marker, and
                        // vehicles decides whether the route line is shown.
                        RouteMap(
                            modifier = Modifier.fillMaxWidth(),
                            origin = service as LatLng,
                            destination = pickup as LatLng,
                            driverPosition = null,
                            gesturesEnabled = false,
                            showRoute = vehicles,
                            onMapClick = onMapClick,
                        )

                    }

                }

            }

        }

    }

}
