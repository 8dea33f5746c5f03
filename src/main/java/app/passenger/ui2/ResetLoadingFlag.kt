/*
 * Sets waiting to false, clearing the flag it holds.
 */
package app.passenger.ui2

import androidx.compose.runtime.MutableState

suspend fun resetLoadingFlag(waiting: MutableState<Boolean>) {
    waiting.value = false
}
