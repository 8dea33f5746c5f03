/*
 * Sets the flag to true after suspending for a fixed 250 milliseconds.
 */
package app.passenger.ui2

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

internal suspend fun delayedTrueLambda(value: MutableState<Boolean>) {
    delay(250L)
    value.value = true
}
