/*
 * Coroutine body that clears the target flag at once when visible is true, and otherwise waits one
 * second before setting it to true.
 */
package app.passenger.ui2

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class DelayedFlagSetter(private val visible: Boolean, private val target: MutableState<Boolean>) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (visible) {
            target.value = false
        } else {
            delay(1000L)
            target.value = true
        }
    }
}
