package app.passenger.ui2

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * 1-second clock tick — updates [nowState] every second.
 *
 * @param nowState Mutable holder for the current timestamp (millis).
 */
fun clockTickEffect(nowState: MutableState<Long>): suspend CoroutineScope.() -> Unit = {
    while (true) {
        // This runs until the enclosing scope is cancelled. The first value is written at once,
        // before the first delay.
        nowState.value = System.currentTimeMillis()
        delay(1000L)
    }
}
