package app.passenger.ui2

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Bolt
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.LocalOffer
import androidx.compose.material.icons.filled.LocalParking
import androidx.compose.material.icons.filled.Navigation
import androidx.compose.material.icons.filled.Receipt
import androidx.compose.material.icons.filled.Schedule
import androidx.compose.material.icons.filled.Toll
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.payment.FareCalculator
import com.seltetix.core.models.Ride
import com.seltetix.core.models.RideStatus
import com.toptaxi.passenger.R
import java.text.DateFormat
import java.util.Locale

/** A ride's receipt rows (RideScreenContent kind 11 and the ride details; moved out of RideScreenContent.kt, which waits on other screens). */
@Composable
fun renderReceipt(currency: String, ride: Ride) {
    // A finalFare takes precedence. The estimate is shown only while finalFare is null, so a
    // final fare of 0.0 is still shown as 0.0.
    val price = ride.finalFare ?: ride.estimatedFare
    FareCalculator.ReceiptRow(
        icon = Icons.Filled.Receipt,
        tint = MaterialTheme.colorScheme.primary,
        label = stringResource(R.string.passenger_parity_receipt_total_fare),
        value = FareCalculator.formatFare(currency, price),
    )
    // Distance and duration rows appear only when the value is non-null. Zero values are still
    // shown.
    ride.distance?.let {
        FareCalculator.ReceiptRow(
            icon = Icons.Filled.Navigation,
            tint = MaterialTheme.colorScheme.onSurfaceVariant,
            label = stringResource(R.string.passenger_history_distance),
            value = stringResource(R.string.passenger_history_distance_value, it.toDouble()),
        )
    }
    ride.duration?.let {
        FareCalculator.ReceiptRow(
            icon = Icons.Filled.Schedule,
            tint = MaterialTheme.colorScheme.onSurfaceVariant,
            label = stringResource(R.string.passenger_history_duration),
            value = stringResource(
                R.string.passenger_history_duration_value,
                (it.toDouble() / 60.0).toInt().coerceAtLeast(0),
            ),
        )
    }
    // The toll row is omitted when the amount is null, zero or negative. The parking row and
    // the rush-fee row follow the same rule.
    ride.tollAmount?.takeIf { it > 0.0 }?.let {
        FareCalculator.ReceiptRow(
            icon = Icons.Filled.Toll,
            tint = MaterialTheme.colorScheme.onSurfaceVariant,
            label = stringResource(R.string.passenger_parity_receipt_toll),
            value = FareCalculator.formatFare(currency, it),
        )
    }
    ride.parkingOtherAmount?.takeIf { it > 0.0 }?.let {
        FareCalculator.ReceiptRow(
            icon = Icons.Filled.LocalParking,
            tint = MaterialTheme.colorScheme.onSurfaceVariant,
            label = stringResource(R.string.passenger_parity_receipt_parking_other),
            value = FareCalculator.formatFare(currency, it),
        )
    }
    // The rush fee is listed only when the ride is flagged urgent and the fee is positive. A
    // fee stored on a non-urgent ride is never shown.
    if (ride.isUrgent) ride.urgencyFee?.takeIf { it > 0.0 }?.let {
        FareCalculator.ReceiptRow(
            icon = Icons.Filled.Bolt,
            tint = MaterialTheme.colorScheme.tertiary,
            label = stringResource(R.string.passenger_parity_receipt_rush_fee),
            value = FareCalculator.formatFare(currency, it),
        )
    }
    // Null, empty and whitespace-only promo codes are all skipped.
    ride.promoCode?.takeIf { !it.isBlank() }?.let {
        FareCalculator.ReceiptRow(
            icon = Icons.Filled.LocalOffer,
            tint = MaterialTheme.colorScheme.primary,
            label = stringResource(R.string.passenger_parity_receipt_promo),
            value = it,
        )
    }
    // The date row falls back to the creation time when completedAt is null, so it always
    // shows a timestamp.
    val completedAt = ride.completedAt ?: ride.createdAt
    FareCalculator.ReceiptRow(
        icon = Icons.Filled.Schedule,
        tint = MaterialTheme.colorScheme.onSurfaceVariant,
        label = stringResource(R.string.passenger_parity_receipt_date),
        value = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT, Locale.getDefault()).format(completedAt),
    )
    // Completed rides get the primary tint, the dedicated "completed" string and a primary
    // value colour. Every other status uses FareCalculator.statusLabel with default colours.
    FareCalculator.ReceiptRow(
        icon = Icons.Filled.CheckCircle,
        tint = if (ride.status == RideStatus.completed) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurfaceVariant,
        label = stringResource(R.string.passenger_parity_receipt_status),
        value = if (ride.status == RideStatus.completed) stringResource(R.string.passenger_parity_receipt_completed) else FareCalculator.statusLabel(ride.status),
        valueColor = if (ride.status == RideStatus.completed) MaterialTheme.colorScheme.primary else null,
    )
}
