/*
 * Navigation destination that reads "rideId" from the back stack entry's arguments and shows
 * reward content for that ride inside the ride screen container; it emits nothing when the
 * arguments or rideId are missing.
 */
package app.passenger.ui2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.passenger.profile.RewardContent
import app.passenger.ride.RideScreenContainer

object RideRouteScreen {
    /** The object under the static name LoadingLambdas (Java) reads. */
    @JvmField
    val instance: RideRouteScreen = this

    @Composable
    operator fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        val bundle = backStackEntry.arguments
        if (bundle != null) {
            val rideId = bundle.getString("rideId")
            if (rideId != null) {
                RideScreenContainer {
                    RewardContent(rideId = rideId)
                }
            }
        }
    }
}
