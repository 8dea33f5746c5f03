/*
 * Renders one group of rows of a ride details sheet, chosen by a section number, from a single
 * Ride. Section 0 is a padded column of pickup, drop-off, payment and total fare. Sections 1 and 2
 * emit icon rows for route, payment and ride type, then for driver and vehicle. Any other number
 * emits the passenger rows. RideDetailsContent3 only forwards to RideDetailsContent with the same
 * arguments.
 */
package app.passenger.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.passenger.common.EmojiRow
import app.passenger.common.IdRow
import app.passenger.common.paymentLabel
import app.passenger.common.paymentMethodLabel
import app.passenger.common.rideTypeIconRes
import app.passenger.common.rideTypeName
import app.passenger.theme.AppColors
import app.icons.AppIcons
import com.seltetix.core.models.PaymentType
import com.seltetix.core.models.Ride
import com.toptaxi.passenger.R
import java.text.NumberFormat
import java.util.Locale

/** Rows of the ride details sheet; [section] selects which group of rows is emitted. */
@Composable
internal fun RideDetailsContent(ride: Ride, section: Int) {
    // Any section outside 0, 1 and 2, such as 3 or -1, falls through to the passenger rows.
    when (section) {
        // Only section 0 wraps its rows in its own Column; the other sections place their rows
        // straight into the caller's layout.
        0 -> Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 10.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            InfoRow(stringResource(R.string.passenger_ride_details_pickup), ride.pickupLocation.address)
            InfoRow(stringResource(R.string.passenger_ride_details_dropoff), ride.dropLocation.address)
            InfoRow(stringResource(R.string.passenger_ride_details_payment), paymentLabel(LocalContext.current, ride.paymentMethod, PaymentType.cash))
            // The final fare is used when it is non-null, else the estimate; the US format groups
            // with commas and rounds away decimals, so 12500.6 shows as "12,501 IQD".
            InfoRow(stringResource(R.string.passenger_active_total_fare_label), NumberFormat.getNumberInstance(Locale.US).apply { maximumFractionDigits = 0 }.format(ride.finalFare?.toDouble() ?: ride.estimatedFare) + " IQD")
        }
        1 -> {
            EmojiRow(icon = AppIcons.PlaceIcon, tint = AppColors.Green, title = stringResource(R.string.passenger_ride_details_pickup), value = ride.pickupLocation.address)
            EmojiRow(icon = AppIcons.LocationIcon, tint = AppColors.Red, title = stringResource(R.string.passenger_ride_details_dropoff), value = ride.dropLocation.address)
            EmojiRow(icon = AppIcons.Wallet, tint = AppColors.Yellow, title = stringResource(R.string.passenger_ride_details_payment), value = Ride.paymentMethodLabel(ride.paymentMethod, PaymentType.cash))
            EmojiRow(iconRes = rideTypeIconRes(ride), tint = AppColors.Purple, title = stringResource(R.string.passenger_ride_details_ride_type), value = Ride.rideTypeName(ride))
        }
        2 -> {
            EmojiRow(icon = AppIcons.Person, tint = AppColors.Green, title = stringResource(R.string.passenger_ride_details_driver_name), value = ride.driver?.name)
            // Trimmed make, model and color are joined with blanks dropped, so "Kia ", "" and
            // "White" give "Kia White"; with no vehicle or all parts blank, the ride type name is
            // used, then the fallback string.
            EmojiRow(iconRes = rideTypeIconRes(ride), tint = AppColors.Purple, title = stringResource(R.string.passenger_ride_details_car_name), value = ride.driver?.vehicle?.let { listOf(it.make.trim(), it.model.trim(), it.color.trim()).filter(String::isNotBlank).joinToString(" ").ifBlank { Ride.rideTypeName(ride).ifBlank { stringResource(R.string.passenger_active_vehicle_fallback) } } } ?: Ride.rideTypeName(ride).ifBlank { stringResource(R.string.passenger_active_vehicle_fallback) })
            EmojiRow(icon = AppIcons.Card, tint = AppColors.Orange, title = stringResource(R.string.passenger_ride_details_vehicle), value = ride.driver?.vehicle?.licensePlate)
            IdRow(stringResource(R.string.passenger_ride_details_driver_id), ride.driverId)
        }
        else -> {
            // Name parts are trimmed and joined, skipping blanks; a missing passenger or all-blank
            // parts gives null instead of an empty string.
            EmojiRow(icon = AppIcons.Person, tint = AppColors.Green, title = stringResource(R.string.passenger_ride_details_passenger_name), value = ride.passenger?.let { listOf(it.firstName, it.middleName, it.lastName).map { name -> name.trim() }.filter(String::isNotBlank).joinToString(" ").ifBlank { null } })
            // The ride's userId takes precedence, and the passenger's own id is used only when
            // userId is null.
            IdRow(stringResource(R.string.passenger_ride_details_passenger_id), ride.userId ?: ride.passenger?.id)
        }
    }
}

/** The same rows under the name the ride details' sections call (RideDetailsItem). */
@Composable
internal fun RideDetailsContent3(ride: Ride, section: Int) = RideDetailsContent(ride, section)
