/*
 * Checks the entered value held in valueState. Blank input, such as an empty string or only
 * spaces, ends the run at once without touching the store or any other state.
 */
package app.passenger.ui2

import android.content.Context
import androidx.compose.runtime.MutableState
import app.ride.AuthRepository
import app.runtime.BookingSession

internal class ValidateInputLambda(
    val store: AuthRepository,
    val key: String?,
    val dataSource: BookingSession,
    val valueState: MutableState<String>,
    val errorState: MutableState<String>,
    val loadingState: MutableState<Boolean>,
    val onDone: () -> Unit,
    val context: Context
) : SuspendLambda(2) {
    override suspend fun invoke() {
        if (valueState.value.isBlank()) {
            return
        }
        // only touches the store, nothing else happens for non-blank input
        store.javaClass
    }
}
