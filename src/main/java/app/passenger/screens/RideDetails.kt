package app.passenger.screens

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Schedule
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.passenger.common.paymentLabel
import app.passenger.ui2.Accent2
import app.passenger.ui2.HistoryScreens
import app.passenger.ui2.PassengerScreenLambdas
import app.passenger.ui2.RideDetailsItem
import app.passenger.ui2.ScreenTopBar
import app.passenger.ui2.formatRideDateTime
import app.passenger.ui2.renderReceipt
import app.passenger.ui2.rideSubtitle
import app.payment.AddressNormalizer
import app.ride.RideRepository
import com.seltetix.core.models.PaymentMethod
import com.seltetix.core.models.PaymentType
import com.seltetix.core.models.Ride
import com.toptaxi.passenger.R
import java.util.Date

/**
 * A ride's details and receipt (FareCalculator.RideScreen): the ride read by its id, then
 * RideDetailsItem's sections in their order (route, receipt, the driver's call and chat, trip,
 * driver, passenger, timeline).
 */
@Composable
fun RideDetailsScreen(rideId: String, onBack: () -> Unit, onOpenChat: (String) -> Unit) {
    val repository = remember { RideRepository() }
    var ride by remember { mutableStateOf<Ride?>(null) }
    var loaded by remember { mutableStateOf(false) }
    LaunchedEffect(rideId) {
        ride = runCatching { repository.getRide(rideId) }.getOrNull()
        loaded = true
    }
    Column(Modifier.fillMaxSize().background(MaterialTheme.colorScheme.background)) {
        ScreenTopBar(stringResource(R.string.passenger_ride_details_title), onBack)
        val current = ride
        when {
            current != null -> LazyColumn(
                Modifier.fillMaxSize(),
                contentPadding = PaddingValues(start = 16.dp, end = 16.dp, bottom = 32.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                item { RideDetailsItem(0, current)() }
                item { RideDetailsItem(1, current)() }
                item { DriverContactRow(current, onOpenChat) }
                for (section in 2..5) item { RideDetailsItem(section, current)() }
            }
            loaded -> Text(
                stringResource(R.string.passenger_ride_details_not_available),
                Modifier.fillMaxWidth().padding(32.dp),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
            )
            else -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
        }
    }
}

/** Calling the ride's driver (the dialer, with the number filled in) and the ride's chat, for a ride that has a driver. */
@Composable
private fun DriverContactRow(ride: Ride, onOpenChat: (String) -> Unit) {
    val phone = ride.driver?.phoneNumber
    if (ride.driverId == null && ride.driver == null) return
    val context = LocalContext.current
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        if (phone != null && !phone.isBlank()) {
            OutlinedButton(
                onClick = { context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone"))) },
                modifier = Modifier.weight(1f),
                content = PassengerScreenLambdas.callDriverButton,
            )
        }
        Button(onClick = { onOpenChat(ride.id) }, modifier = Modifier.weight(1f), content = PassengerScreenLambdas.chatDriverButton)
    }
}

/** A card of the ride details: the icon and title over its rows. */
@Composable
fun DetailsSection(title: String, icon: ImageVector, content: @Composable ColumnScope.() -> Unit) {
    DetailsCard {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Icon(icon, null, Modifier.size(18.dp), tint = MaterialTheme.colorScheme.primary)
            Spacer(Modifier.width(8.dp))
            Text(title, fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleSmall)
        }
        content()
    }
}

@Composable
private fun DetailsCard(content: @Composable ColumnScope.() -> Unit) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface),
        elevation = CardDefaults.cardElevation(defaultElevation = 1.dp),
    ) { Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(10.dp), content = content) }
}

/** The ride's head: its vehicle, when it was requested, its status, and the route from pickup (through the stop) to drop-off. */
@Composable
fun RideDetailsContent5(ride: Ride) {
    val context = LocalContext.current
    DetailsCard {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Image(painterResource(AddressNormalizer.vehicleIconRes(ride)), null, Modifier.size(40.dp))
            Spacer(Modifier.width(12.dp))
            Column(Modifier.weight(1f)) {
                Text(AddressNormalizer.vehicleLabel(context, ride, R.string.passenger_active_vehicle_fallback), fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleMedium)
                Text(rideSubtitle(ride), color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
            }
            HistoryScreens.rideStatusLabel(ride.status)
        }
        HistoryScreens.divider()
        HistoryScreens.statusChip(ride.pickupLocation.address, Accent2, leading = true)
        HistoryScreens.separator()
        ride.stopLocation?.let {
            HistoryScreens.statusChip(it.address, MaterialTheme.colorScheme.tertiary)
            HistoryScreens.separator()
        }
        HistoryScreens.statusChip(ride.dropLocation.address, MaterialTheme.colorScheme.error, isPanel = true)
    }
}

/** The ride's receipt: its fare rows (renderReceipt) in the app's currency. */
@Composable
fun RideDetailsContent4(ride: Ride) {
    DetailsCard { renderReceipt(stringResource(R.string.passenger_wallet_currency_iqd), ride) }
}

/** The ride's timeline: each moment it has reached, in order, with its time. */
@Composable
fun RideDetailsContent6(ride: Ride) {
    val moments = listOf<Pair<Int, Date?>>(
        R.string.passenger_ride_timeline_requested to ride.createdAt,
        R.string.passenger_ride_timeline_accepted to ride.acceptedAt,
        R.string.passenger_ride_timeline_arrived to ride.driverArrivedAt,
        R.string.passenger_ride_timeline_started to ride.startedAt,
        R.string.passenger_ride_timeline_completed to ride.completedAt,
        R.string.passenger_ride_timeline_cancelled to ride.cancelledAt,
    )
    DetailsSection(stringResource(R.string.passenger_ride_details_timeline), Icons.Filled.Schedule) {
        for ((label, time) in moments) {
            if (time != null) HistoryScreens.labeledValue(stringResource(label), formatRideDateTime(time.time))
        }
    }
}

/** A ride's payment as text, cash when it names none. */
@Composable
fun paymentMethodLabel(method: PaymentMethod?): String = paymentLabel(LocalContext.current, method, PaymentType.cash)
