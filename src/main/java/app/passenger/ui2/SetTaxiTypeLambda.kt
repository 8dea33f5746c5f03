/*
 * Switches the ride tab to Taxi when taxi is forced or nothing is pending; with no force and a
 * pending state the current tab is kept.
 */
package app.passenger.ui2

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

class SetTaxiTypeLambda(
    private val forceTaxi: Boolean,
    private val isPending: Boolean,
    private val typeState: MutableState<RideTab?>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(receiverScope: CoroutineScope) {
        if (forceTaxi || !isPending) {
            typeState.value = RideTab.Taxi
        }
    }
}
