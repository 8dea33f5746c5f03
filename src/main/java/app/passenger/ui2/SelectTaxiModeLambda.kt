/*
 * Suspend block that hands RideScreenModel.TAXI to HostHolder.setHost when run.
 */
package app.passenger.ui2

import kotlinx.coroutines.CoroutineScope

class SelectTaxiModeLambda : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        HostHolder.setHost(RideScreenModel.TAXI)
    }

}
