/*
 * Draws a shipment's estimated price: a label, the total in the primary colour, then base and
 * distance rows and, when needed, a surcharges row. Every amount is formatted by
 * ModalSheet.formatPrice with the shipment's currency.
 */
package app.passenger.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.seltetix.core.models.Shipment
import com.toptaxi.passenger.R
import RideLayout.ModalSheet

/**
 * Implements a composable lambda type, so an instance can be passed wherever ColumnScope content
 * is expected.
 */
class ShipmentPriceCard(
    private val shipment: Shipment
) : @Composable (ColumnScope) -> Unit {

    /**
     * The given ColumnScope is not used; the card lays out its own padded Column with 6 dp between
     * rows.
     */
    @Composable
    override fun invoke(scope: ColumnScope) {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(6.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Text(stringResource(R.string.passenger_logistics_estimated_price), fontWeight = FontWeight.Medium)
            // The total is shown as stored on the shipment, not summed from the rows below.
            Text(
                ModalSheet.formatPrice(shipment.price.currency, shipment.price.total),
                color = MaterialTheme.colorScheme.primary,
                style = MaterialTheme.typography.titleMedium
            )
            PriceRow(
                label = stringResource(R.string.passenger_logistics_price_base),
                value = ModalSheet.formatPrice(shipment.price.currency, shipment.price.base)
            )
            PriceRow(
                label = stringResource(R.string.passenger_logistics_price_distance),
                value = ModalSheet.formatPrice(shipment.price.currency, shipment.price.distance)
            )
            // Only a positive surcharge gets a row: 2.5 shows one, while 0.0 or a negative value
            // leaves it out.
            if (shipment.price.surcharges > 0.0) {
                PriceRow(
                    label = stringResource(R.string.passenger_logistics_price_surcharges),
                    value = ModalSheet.formatPrice(shipment.price.currency, shipment.price.surcharges)
                )
            }
        }
    }
}
