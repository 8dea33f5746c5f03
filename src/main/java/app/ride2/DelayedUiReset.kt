/*
 * Waits 300 ms, then feeds its callbacks fixed values in order: the stored step, the stored
 * loader, null, an empty string, true and true.
 */
package app.ride2

import app.passenger.ui2.RideStep
import app.ride.PassengerRewardLoader
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

internal class DelayedUiReset(
    private val onStart: (RideStep) -> Unit,
    private val config: RideStep,
    private val onReady: (PassengerRewardLoader) -> Unit,
    private val data: PassengerRewardLoader,
    private val onReset: (Nothing?) -> Unit,
    private val onClearText: (String) -> Unit,
    private val onVisible: (Boolean) -> Unit,
    private val onEnabled: (Boolean) -> Unit,
    private val isBusy: MutableState<Boolean>,
) {

    suspend fun run() {
        delay(300)
        onStart(config)
        onReady(data)
        onReset(null)
        onClearText("")
        onVisible(true)
        onEnabled(true)
        // Cleared last, so the busy flag drops only after every callback above has run.
        isBusy.value = false
    }
}
