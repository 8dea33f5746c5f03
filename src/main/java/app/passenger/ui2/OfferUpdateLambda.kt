/*
 * Sends a changed shipment total through the repository while busyState shows progress, then sets
 * doneState. An unchanged total or a failed update shows a toast instead and leaves doneState as
 * it was. busyState is reset on every path that returns normally.
 */
package app.passenger.ui2

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import app.ride.LogisticsRepository
import com.seltetix.core.models.Shipment
import com.toptaxi.passenger.R
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.cancellation.CancellationException

class OfferUpdateLambda(
    private val shipment: Shipment,
    private val context: Context,
    private val busyState: MutableState<Boolean>,
    private val priceState: MutableState<Double>,
    private val repository: LogisticsRepository,
    private val shipmentId: String,
    private val doneState: MutableState<Boolean>
) {
    suspend operator fun CoroutineScope.invoke() {
        busyState.value = true
        // A non-positive price falls back to the current total, e.g. 0.0 with total 12.5 gives
        // 12.5, which then counts as unchanged.
        val newTotal = if (priceState.value > 0.0) priceState.value else shipment.price.total
        if (newTotal == shipment.price.total) {
            Toast.makeText(context, context.getString(R.string.passenger_logistics_offer_unchanged), Toast.LENGTH_SHORT).show()
            busyState.value = false
            return
        }
        // A failed price update is reported and does not end the flow
        runCatching {
            val surcharges = shipment.price.surcharges
            // With a blank id no request is made, yet the flow still reaches doneState.
            if (!shipmentId.isBlank()) {
                repository.updateShipmentPrice(shipmentId, newTotal, surcharges)
            }
        }.onFailure { e ->
            if (e is CancellationException) throw e
            busyState.value = false
            Toast.makeText(context, e.localizedMessage ?: e.toString(), Toast.LENGTH_SHORT).show()
            return
        }
        busyState.value = false
        doneState.value = true
    }
}
