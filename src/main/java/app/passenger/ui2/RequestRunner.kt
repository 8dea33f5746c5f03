/*
 * Submits through the AuthRepository and then runs block; an exception from either puts its
 * localized message, or defaultMessage when that is null, into errorState, and the finally step
 * always resets loadingState to false.
 */
package app.passenger.ui2

import androidx.compose.runtime.MutableState
import app.ride.AuthRepository

class RequestRunner(
    private val action: AuthRepository,
    private val block: () -> Unit,
    private val defaultMessage: String,
    private val errorState: MutableState<String?>,
    private val loadingState: MutableState<Boolean>,
) {
    suspend fun run() {
        try {
            action.submit()
            block()
        } catch (error: Exception) {
            errorState.value = error.localizedMessage ?: defaultMessage
        } finally {
            loadingState.value = false
        }
    }
}
