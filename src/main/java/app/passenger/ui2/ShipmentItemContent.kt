/*
 * Draws one shipment button whose click passes the shipment to onClick through a ShipmentAction.
 * Kind 0 uses SheetComposables' title content and tag 2. Any other kind uses the body content and
 * tag 3.
 */
package app.passenger.ui2

import androidx.compose.foundation.layout.c_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.seltetix.core.models.Shipment
import androidx.compose.material3.Button

@Composable
fun ShipmentItemContent(kind: Int, onClick: (Shipment) -> Unit, shipment: Shipment) {
    when (kind) {
        0 -> {
            // remember keyed on onClick and shipment keeps the same action across recompositions
            // until either changes.
            val action = remember(onClick, shipment) { ShipmentAction(onClick, shipment, 2) }
            Button(
                onClick = action,
                modifier = c_2.d(Modifier, 1f),
                content = SheetComposables.titleLambda
            )
        }
        else -> {
            val action = remember(onClick, shipment) { ShipmentAction(onClick, shipment, 3) }
            Button(
                onClick = action,
                modifier = c_2.d(Modifier, 1f),
                content = SheetComposables.bodyLambda
            )
        }
    }
}
