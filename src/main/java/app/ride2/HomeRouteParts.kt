package app.ride2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.passenger.theme.PaletteColors
import app.passenger.theme.PassengerPalette
import com.toptaxi.passenger.R

/*
 * The pieces of the home screen's route card (RoutePointsContent) and the accent colours of the
 * map content (RideMapScreen), which the first commit calls and declares nowhere.
 */

/** Accent of the pickup point: the palette's success colour, as the pickup pin. */
val PassengerPalette.pickupAccent: Color get() = Color(success.toULong())

/** Accent of a stop: the palette's warning colour, as the stop pin. */
val PassengerPalette.stopAccent: Color get() = Color(warning.toULong())

/** Accent of the drop-off point: the palette's error colour, as the drop-off pin. */
val PassengerPalette.dropoffAccent: Color get() = Color(error.toULong())

/** Background of the home screen's bottom sheets: the palette's card colour. */
val PassengerPalette.sheetBackground: Color get() = Color(card.toULong())

/** The card's title row ("Where to?"); its close action clears the route. */
@Composable
fun RoutePointsHeader(colors: PaletteColors, onRouteClick: () -> Unit, stopsEnabled: Boolean) {
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Text(
            stringResource(R.string.passenger_aio_where_to),
            modifier = Modifier.weight(1f),
            color = colors.textPrimary,
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold,
        )
        if (stopsEnabled) {
            Icon(Icons.Filled.Close, null, Modifier.size(20.dp).clickable(onClick = onRouteClick), tint = colors.iconTint)
        }
    }
}

/** One point of the route: its label, icon and address ([addressColor] and [labelColor] packed). */
@Composable
fun RoutePointRow(label: String, icon: ImageVector, tint: Color, address: String, addressColor: Long, labelColor: Long, onClick: () -> Unit) {
    Row(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 4.dp), verticalAlignment = Alignment.CenterVertically) {
        Icon(icon, null, Modifier.size(20.dp), tint = tint)
        Spacer(Modifier.width(12.dp))
        Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(2.dp)) {
            Text(label, color = Color(labelColor.toULong()), fontSize = 12.sp)
            Text(
                address.ifBlank { stringResource(R.string.parity18f_search_location) },
                color = Color(addressColor.toULong()),
                fontWeight = FontWeight.Medium,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        }
    }
}

/** The card button's face: the title on the primary colour. */
@Composable
fun RoutePointsButtonLabel(colors: PaletteColors, title: String) {
    Box(Modifier.fillMaxSize().background(colors.primary, RoundedCornerShape(16.dp)), contentAlignment = Alignment.Center) {
        Text(title, color = Color.White, fontWeight = FontWeight.SemiBold)
    }
}
