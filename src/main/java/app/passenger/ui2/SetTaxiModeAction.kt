package app.passenger.ui2

import kotlinx.coroutines.CoroutineScope
import app.passenger.ui2.RideKind as VehicleType
import kotlin.coroutines.Continuation

/**
 * Ignores the given scope; only switches the ride mode host to taxi.
 */
class SetTaxiModeAction : suspend (CoroutineScope) -> Unit {
    /** The form the home tab's LaunchedEffect is handed (NavComposable kind 0); the continuation is the effect's own. */
    constructor(kind: Int, continuation: Continuation<*>?)

    override suspend fun invoke(scope: CoroutineScope) {
        RideModeManager.setHost(VehicleType.TAXI)
    }
}
