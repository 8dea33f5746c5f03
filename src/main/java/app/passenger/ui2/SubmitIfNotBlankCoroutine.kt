package app.passenger.ui2

import android.app.Activity
import android.content.Context
import app.payment.AppUiHelpers
import app.ride.AuthRepository
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

class SubmitIfNotBlankCoroutine(
    private val inputState: MutableState<String>,
    private val activity: Activity,
    private val key: String,
    private val form: AuthRepository,
    private val prefill: String,
    private val fieldState: MutableState<String>,
    private val extraState: MutableState<String>,
    private val flagState: MutableState<String>,
    private val coroutineScope: CoroutineScope,
    private val onDone: () -> Unit,
    private val context: Context,
) {
    fun run() {
        // The sign-in flow starts only when E7.k.e0 holds for the current input value; otherwise
        // nothing happens and onDone is not called here.
        if (inputState.value.isBlank()) {
            // Every captured state holder and the callback are handed on unchanged, always with
            // sendToBackend set to true.
            AppUiHelpers.startSignInFlow(
                activity = activity,
                key = key,
                form = form,
                prefill = prefill,
                fieldState = fieldState,
                extraState = extraState,
                flagState = flagState,
                inputState = inputState,
                coroutineScope = coroutineScope,
                onDone = onDone,
                context = context,
                sendToBackend = true,
            )
        }
    }
}
