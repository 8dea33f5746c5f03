/*
 * Suspends until the city's shipment flow emits its first non-null value, then returns that value;
 * the scope argument is not used.
 */
package app.passenger.ui2

import app.ride.ShipmentRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

private class LoadItemsLambda(
    private val repository: ShipmentRepository,
    private val city: String
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        return repository.shipmentsRef(city).first { it != null }
    }
}
