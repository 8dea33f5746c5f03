/*
 * Lifecycle observer that starts two separate coroutines in the given scope on every resume. One
 * runs LoadRideAction with the ride repository, selector and user id, and the other runs
 * LoadShipmentCoroutine with the logistics repository.
 */
package app.passenger.ui2

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.ride.LogisticsRepository
import app.ride.RideRepository
import app.selection.RideSelector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PaymentLifecycleObserver(private val scope: CoroutineScope, private val viewModel: RideSelector, private val repository: RideRepository, private val userId: String, private val preferences: LogisticsRepository) : DefaultLifecycleObserver {

    override fun onResume(owner: LifecycleOwner) {
        // Neither launch waits for the other, so the two loads may finish in either order.
        scope.launch(block = LoadRideAction(repository, viewModel, userId))
        scope.launch(block = LoadShipmentCoroutine(preferences, userId))
    }
}
