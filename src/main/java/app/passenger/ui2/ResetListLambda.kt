/*
 * Clears the shared list state by replacing it with an empty list.
 */
package app.passenger.ui2

import androidx.compose.runtime.MutableState

internal class ResetListLambda(val listState: MutableState<List<Any>>) : SuspendLambda(2) {
    override suspend fun invoke() {
        listState.value = emptyList()
    }
}
