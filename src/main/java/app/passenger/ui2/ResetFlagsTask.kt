/*
 * When flag is false, sets visibleState to false and clears loadingState to null; when flag is
 * true, nothing changes.
 */
package app.passenger.ui2

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

class ResetFlagsTask(private val flag: Boolean, private val visibleState: MutableState<Boolean>, private val loadingState: MutableState<Any?>) {
    suspend operator fun invoke(scope: CoroutineScope) {
        if (!flag) {
            visibleState.value = false
            loadingState.value = null
        }
    }
}
