/*
 * Draws a shipment summary. A header row shows a tinted round icon, the title, the creation time
 * and the status label, followed by a divider, the pickup and drop addresses and, when the total
 * is positive, a price row. The color parameter tints the icon background at 12% alpha and the
 * pickup chip. The drop chip uses the theme's onSurfaceVariant in panel style. SectionDivider and
 * RideInfoRow are import aliases for HistoryScreens.divider and HistoryScreens.labeledValue.
 */
package app.passenger.ui2

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.payment.AppUiHelpers
import app.passenger.ui2.HistoryScreens.divider as SectionDivider
import app.passenger.ui2.HistoryScreens.labeledValue as RideInfoRow
import app.passenger.ui2.HistoryScreens.shipmentStatusLabel
import app.passenger.ui2.HistoryScreens.statusChip
import com.seltetix.core.models.Shipment
import com.toptaxi.passenger.R
import java.text.NumberFormat
import java.util.Locale

/**
 * Holds no state of its own, so every call draws from the three given values.
 */
class ShipmentDetailContent(
    val shipment: Shipment,
    val color: Color,
    val title: String
) {

    @Composable
    operator fun invoke() {
        Column {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Box(
                    modifier = Modifier
                        .size(44.dp)
                        .clip(CircleShape)
                        .background(color.copy(alpha = 0.12f)),
                    contentAlignment = Alignment.Center
                ) {
                    // The null content description marks the icon as decorative for accessibility
                    // services.
                    Image(
                        painterResource(AppUiHelpers.getShipmentIconRes(shipment)),
                        null,
                        modifier = Modifier.size(22.dp)
                    )
                }
                Spacer(modifier = Modifier.width(12.dp))

                // weight(1f) gives the text column the remaining width, so the status label stays
                // at the end of the row.
                Column(modifier = Modifier.weight(1f)) {
                    Text(
                        title,
                        color = MaterialTheme.colorScheme.onSurface,
                        fontWeight = FontWeight.SemiBold,
                        style = MaterialTheme.typography.titleMedium
                    )
                    Text(
                        formatRideDateTime(shipment.createdAt.time),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodySmall
                    )
                }
                shipmentStatusLabel(shipment.status)
            }
            SectionDivider()

            Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
                // The pickup address uses the accent color, and the drop address uses the theme's
                // variant color in panel style.
                statusChip(shipment.pickupLocation.address, color)
                statusChip(shipment.dropLocation.address, MaterialTheme.colorScheme.onSurfaceVariant, isPanel = true)
            }
            val price = shipment.price.total
            // A total of zero or less hides the price row and its spacer.
            if (price > 0.0) {
                Spacer(modifier = Modifier.height(8.dp))
                RideInfoRow(
                    label = stringResource(R.string.passenger_history_price),
                    value = run {
                        // A blank currency falls back to IQD. An IQD code in any letter case is
                        // shown as a fixed local label, and any other code is shown as given.
                        val currencyCode = shipment.price.currency.ifBlank { "IQD" }
                        val currencyLabel = if (currencyCode.equals("IQD", ignoreCase = true)) "د.ع" else currencyCode
                        "${NumberFormat.getNumberInstance(Locale.getDefault()).apply { maximumFractionDigits = 0 }.format(price)} $currencyLabel"
                    }
                )
            }
        }
    }
}
