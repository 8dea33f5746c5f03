/*
 * Draws one part of a shipment details screen from a single composable invoke, choosing the part
 * by the section index fixed at construction. Sections 0, 5, 6 and 7 hand the whole shipment to
 * the header, footer, route and notes composables. Sections 1 and 4 wrap a summary or the details
 * in a surface-coloured card with 1 dp elevation. Section 2 lists the pickup and drop addresses
 * under a title, and section 3 shows that same content inside a card. Any other index shows the
 * created timestamp and, when set, the completed timestamp.
 */
package app.passenger.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.payment.AppUiHelpers
import app.shipment.RouteLocationRow
import app.shipment.ShipmentFooter
import app.shipment.ShipmentHeader
import app.shipment.ShipmentNotes
import app.shipment.ShipmentRoute
import app.shipment.TimestampRow
import com.seltetix.core.models.Shipment
import com.toptaxi.passenger.R
import java.text.DateFormat

// One section of the shipment details list; sections 2 and the last one are card contents.
class ShipmentSectionRenderer(private val shipment: Shipment, private val section: Int) {
/**
 * This must run inside composition. Branch 1 reads LocalContext and the text branches read string
 * resources, and both need a composition.
 */
@Composable
operator fun invoke(scope: Any) {
                when (section) {
                0 -> ShipmentHeader(shipment)
                1 -> {
                    // The status label is built from the Context passed to AppUiHelpers, while the
                    // icon is looked up from the shipment alone.
                    val context = LocalContext.current
                    val statusLabel = AppUiHelpers.getShipmentLabel(context, shipment)
                    val statusIcon = AppUiHelpers.getShipmentIconRes(shipment)

                    Card(
                            modifier = Modifier.fillMaxWidth(),
                            colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface),
                            elevation = CardDefaults.cardElevation(defaultElevation = 1.dp)
                    ) { ShipmentSummary(shipment = shipment, statusIcon = statusIcon, statusLabel = statusLabel) }
                }
                // A padded column with 8 dp between rows and no card of its own. Branch 3 supplies
                // the card around it.
                2 -> {
                    Column(
                            modifier = Modifier.padding(16.dp),
                            verticalArrangement = Arrangement.spacedBy(8.dp)
                    ) {
                        Text(
                                text = stringResource(R.string.passenger_logistics_tracking_route),
                                fontWeight = FontWeight.SemiBold
                        )

                        // Pickup
                        RouteLocationRow(
                                locationName = shipment.pickupLocation.address,
                                isDestination = false
                        )

                        // Drop
                        RouteLocationRow(
                                locationName = shipment.dropLocation.address,
                                isDestination = true
                        )
                    }
                }
                // Creates a fresh renderer for section 2 and invokes it inside the card, passing
                // the card's scope as the argument. The result is section 2's column inside a card
                // styled like sections 1 and 4.
                3 -> {
                    Card(
                            modifier = Modifier.fillMaxWidth(),
                            colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface),
                            elevation = CardDefaults.cardElevation(defaultElevation = 1.dp)
                    ) { ShipmentSectionRenderer(shipment, 2)(this) }
                }
                4 -> {
                    Card(
                            modifier = Modifier.fillMaxWidth(),
                            colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface),
                            elevation = CardDefaults.cardElevation(defaultElevation = 1.dp)
                    ) { ShipmentDetails(shipment) }
                }
                5 -> {
                    ShipmentFooter(shipment)
                }
                6 -> {
                    ShipmentRoute(shipment)
                }
                7 -> {
                    ShipmentNotes(shipment)
                }
                else -> {
                    // Covers every index from 8 upward as well as negative indexes. Each timestamp
                    // is formatted by a new default-locale formatter with a medium date and a
                    // short time, built on each composition.
                    Column(
                            modifier = Modifier.padding(16.dp),
                            verticalArrangement = Arrangement.spacedBy(8.dp)
                    ) {
                                // Timeline
                                TimestampRow(
                                        label =
                                                stringResource(
                                                        R.string.passenger_logistics_timestamp_created
                                                ),
                                        value =
                                                DateFormat.getDateTimeInstance(
                                                                DateFormat.MEDIUM,
                                                                DateFormat.SHORT
                                                        )
                                                        .format(shipment.createdAt)
                                )
                                // Copying completedAt into a local lets Kotlin smart-cast it to
                                // non-null. When it is null, only the created row appears.
                                val completedAt = shipment.completedAt
                                if (completedAt != null) {
                                    TimestampRow(
                                            label =
                                                    stringResource(
                                                            R.string.passenger_logistics_timestamp_completed
                                                    ),
                                            value =
                                                    DateFormat.getDateTimeInstance(
                                                                    DateFormat.MEDIUM,
                                                                    DateFormat.SHORT
                                                            )
                                                            .format(completedAt)
                                    )
                                }
                            }
                }
            }
}
}
