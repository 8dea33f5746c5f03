/*
 * Submits a chat report made of three fixed arguments plus the current text of both input states,
 * then clears the loading flag and shows a short toast with the success or error message.
 * onSuccess is called only when the submit call did not throw.
 */
package app.passenger.ui2

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState

class ActionWithToast(
    private val context: Context,
    private val successMessage: String,
    private val errorMessage: String,
    private val onSuccess: () -> Unit,
    private val api: app.ride.ChatReportWriter,
    private val arg1: String,
    private val arg2: String,
    private val arg3: String,
    private val inputState: MutableState<String>,
    private val inputState2: MutableState<String>,
    private val loadingState: MutableState<Boolean>
) {
    suspend fun run() {
        // Any Throwable from the call counts as failure and is not rethrown.
        val hadError = try {
            api.submitChatReport(arg1, arg2, arg3, inputState.value, inputState2.value)
            false
        } catch (_: Throwable) {
            true
        }
        loadingState.value = false
        val msg = if (!hadError) successMessage else errorMessage
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
        if (!hadError) {
            onSuccess()
        }
    }
}
