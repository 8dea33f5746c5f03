package app.passenger.common

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.passenger.components.paymentTypeLabel
import app.payment.AddressNormalizer
import com.seltetix.core.models.PaymentMethod
import com.seltetix.core.models.PaymentType
import com.seltetix.core.models.Ride
import com.toptaxi.passenger.R

/** A row of the ride details: an icon on a tint of [tint], the title and the value ("not available" when there is none). */
@Composable
fun EmojiRow(icon: ImageVector, tint: Color, title: String, value: String?) =
    EmojiRowLayout(tint, title, value) { Icon(icon, null, Modifier.size(18.dp), tint = tint) }

/** The same row with a picture for its icon. */
@Composable
fun EmojiRow(iconRes: Int, tint: Color, title: String, value: String?) =
    EmojiRowLayout(tint, title, value) { Image(painterResource(iconRes), null, Modifier.size(20.dp)) }

@Composable
private fun EmojiRowLayout(tint: Color, title: String, value: String?, icon: @Composable () -> Unit) {
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(12.dp), verticalAlignment = Alignment.CenterVertically) {
        Box(Modifier.size(34.dp).clip(RoundedCornerShape(10.dp)).background(tint.copy(alpha = 0.12f)), contentAlignment = Alignment.Center) { icon() }
        Column(Modifier.weight(1f)) {
            Text(title, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.labelSmall)
            Text(
                value?.takeIf { !it.isBlank() } ?: stringResource(R.string.passenger_ride_details_not_available),
                color = MaterialTheme.colorScheme.onSurface,
                fontWeight = FontWeight.Medium,
                style = MaterialTheme.typography.bodyMedium,
            )
        }
    }
}

/** An id of the ride details, in a fixed-width face ("not available" when there is none). */
@Composable
fun IdRow(label: String, value: String?) {
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
        Text(label, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.labelSmall)
        Text(
            value?.takeIf { !it.isBlank() } ?: stringResource(R.string.passenger_ride_details_not_available),
            fontFamily = FontFamily.Monospace,
            style = MaterialTheme.typography.bodySmall,
        )
    }
}

/** A ride's payment as text: its method's type, [fallback] when the ride has none. */
fun paymentLabel(context: Context, method: PaymentMethod?, fallback: PaymentType): String =
    paymentTypeLabel(context, method?.type ?: fallback)

/** The same text, asked of Ride in the ride details. */
@Composable
fun Ride.Companion.paymentMethodLabel(method: PaymentMethod?, fallback: PaymentType): String =
    paymentLabel(LocalContext.current, method, fallback)

/** The name of the ride's type (blank when it has none). */
fun Ride.Companion.rideTypeName(ride: Ride): String = ride.rideType.name.trim()

/** The ride's vehicle picture. */
fun rideTypeIconRes(ride: Ride): Int = AddressNormalizer.vehicleIconRes(ride)
