package app.passenger.ui2

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/** Waits one second and counts [secondsLeft] down by one while it is positive. */
class CountdownLambda(
    private val secondsLeft: MutableState<Int>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Each run waits at most one tick, so the caller must relaunch to keep counting. At zero
        // it returns at once, so the value never goes negative.
        if (secondsLeft.value > 0) {
            delay(1000L)
            secondsLeft.value = secondsLeft.value - 1
        }
    }
}
