/*
 * A suspending action that sets one captured Boolean state to true.
 */
package app.passenger.ui2

import androidx.compose.runtime.MutableState

internal class SetTrueLambda(private val visibleState: MutableState<Boolean>) {
    suspend operator fun invoke() { visibleState.value = true }
}
