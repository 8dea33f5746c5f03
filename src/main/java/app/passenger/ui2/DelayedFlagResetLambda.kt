/*
 * Turns a raised flag back off after 1200 ms; if the flag is already false it returns at once
 * without waiting.
 */
package app.passenger.ui2

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class DelayedFlagResetLambda(private val flagState: MutableState<Boolean>) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(receiverScope: CoroutineScope) {
        if (!flagState.value) return
        delay(1200L)
        flagState.value = false
    }
}
