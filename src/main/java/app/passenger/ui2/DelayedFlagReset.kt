/*
 * Waits 1200 ms, then clears the flag; cancellation leaves it set.
 */
package app.passenger.ui2

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

class DelayedFlagReset(private val flagState: MutableState<Boolean>) {
    suspend operator fun invoke() {
        delay(1200)
        flagState.value = false
    }
}
