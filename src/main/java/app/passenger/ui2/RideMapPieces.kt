package app.passenger.ui2

import android.content.Context
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.passenger.theme.SearchFieldStyle
import app.passenger.ui.CountryPickerDialog
import app.payment.AddressNormalizer
import com.seltetix.core.models.Ride
import com.toptaxi.passenger.R
import java.util.Locale

/** The search field's clear icon (RideScreenContent kind 3), in the field's secondary colour. */
@Composable
fun ClearSearchIcon(style: SearchFieldStyle) = Icon(Icons.Filled.Close, stringResource(R.string.common_close), tint = style.textSecondary)

/** A ride's vehicle picture (the ride banner, RideScreenContent kind 7). */
fun rideIconRes(ride: Ride): Int = AddressNormalizer.vehicleIconRes(ride)

/** A ride's vehicle name, the fallback text when its type has none (RideScreenContent kind 7). */
fun rideTitle(context: Context, ride: Ride, fallbackRes: Int): String = AddressNormalizer.vehicleLabel(context, ride, fallbackRes)

/** The logistics vehicle a ride's type names (by its id, name or icon, as its picture is chosen); OTHER for a passenger ride. */
fun rideVehicleType(ride: Ride): VehicleType {
    val signature = listOf(ride.rideType.id, ride.rideType.name, ride.rideType.icon).joinToString(" ").lowercase(Locale.ROOT)
    return when {
        "crane" in signature || "tow" in signature -> VehicleType.CRANE
        "pickup" in signature -> VehicleType.PICKUP
        "kia" in signature -> VehicleType.KIA
        else -> VehicleType.OTHER
    }
}

/** The dial-code picker (RideScreenContent's last kind): the country sheet with no code marked; a pick hands on the dial code. */
@Composable
fun PickerDialog(onDismiss: () -> Unit, onPick: (String) -> Unit) = CountryPickerDialog("", onDismiss, onPick)

/** The palette's secondary text colour (RideScreenContent kind 4, the list header's handle and count). */
val app.passenger.theme.PassengerPalette.secondaryText: androidx.compose.ui.graphics.Color get() = androidx.compose.ui.graphics.Color(textSecondary.toULong())
