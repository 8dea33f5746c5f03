package app.passenger.booking

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import com.seltetix.core.models.Ride
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// The ride sheet's (RideSheetContent's) repositories and steps under the names it gives them; its
// booking and ride type change hand them to RideRequestHandler's booking (mode 1) and fare-estimate
// (mode 0) forms in these slots.

/** The pricing configuration the sheet's ride requests price from. */
typealias MapController = app.ride.PricingConfigRepository

/** The promo lookup of the sheet's ride requests. */
typealias RouteController = app.ride.PromoRepository

/** The rides repository of the sheet. */
typealias RideController = app.ride.RideRepository

/** The sheet's steps in the driver search: searching, the passenger's own offer, the ride type. */
typealias RideStep = app.passenger.ui2.RideSearchStep

/**
 * Reloads the sheet's ride (its status while it is set up): [busy] is set meanwhile and a second
 * tap does nothing; the ride read goes to [onResult], and a failed read shows [failureLabel].
 */
class RideStatusAction(
    private val scope: CoroutineScope,
    private val busy: MutableState<Boolean>,
    private val rideRepository: RideController,
    private val ride: Ride,
    private val failureLabel: String,
    private val onResult: Function1<*, *>,
    private val context: Context,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        if (busy.value) return
        busy.value = true
        scope.launch {
            runCatching { rideRepository.getRide(ride.id) }
                .onSuccess { updated -> (onResult as (Any?) -> Unit).invoke(updated ?: ride) }
                .onFailure { Toast.makeText(context, it.localizedMessage ?: failureLabel, Toast.LENGTH_SHORT).show() }
            busy.value = false
        }
    }
}
