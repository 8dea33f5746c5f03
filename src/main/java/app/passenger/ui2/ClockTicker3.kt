/*
 * Suspends indefinitely when ticking is enabled, writing the current epoch milliseconds into
 * timeState about once a second.
 */
package app.passenger.ui2

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

suspend fun ClockTicker3(
    tickEnabled: Boolean,
    timeState: MutableState<Long?>
) {
    if (!tickEnabled) return

    while (true) {
        timeState.value = System.currentTimeMillis()
        delay(1_000)
    }
}
