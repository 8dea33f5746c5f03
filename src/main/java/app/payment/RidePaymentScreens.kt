@file:JvmName("RidePaymentScreens")

package app.payment

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.remember
import app.ride.RideRepository
import com.seltetix.core.models.Ride
import rides.RideScreenState

/**
 * The active ride's payment sheet as RideScreenContent5 variant 1 restarts it (composer and flags
 * last): RidePaymentSheet for the ride. Guess: the first callback goes back, the third to the map;
 * the others are unused.
 */
@Suppress("UNUSED_PARAMETER")
fun ridePaymentSheet(
    ride: Ride, state: RideScreenState, onBack: Function0<*>, onSnap: Function1<*, *>, onMap: Function0<*>, onDismiss: Function1<*, *>,
    onCancel: Function0<*>, onRetry: Function0<*>, composer: Composer, changed: Int,
) = composableLambdaInstance(-1290346122, true) @Composable {
    val repository = remember { RideRepository() }
    RidePaymentSheet(ride, repository, { onBack() }, { onMap() })
}.invoke(composer, changed)
