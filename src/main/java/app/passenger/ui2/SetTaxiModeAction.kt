package app.passenger.ui2

import kotlinx.coroutines.CoroutineScope

/**
 * Ignores the given scope; only switches the ride mode host to taxi.
 */
class SetTaxiModeAction : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        RideModeManager.setHost(VehicleType.TAXI)
    }
}
