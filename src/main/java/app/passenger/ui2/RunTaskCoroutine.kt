package app.passenger.ui2

import androidx.compose.material3.SnackbarHostState

class RunTaskCoroutine(val service: SnackbarHostState, val input: String) {
    /** CallbackLauncher's form, with the continuation kotlinc's coroutine class takes. */
    @Suppress("UNUSED_PARAMETER")
    constructor(service: SnackbarHostState, input: String, completion: kotlin.coroutines.Continuation<*>?) : this(service, input)

    suspend fun run() {
        // Passes the stored service and input through unchanged and returns nothing.
        this.service.showSnackbar(this.input)
    }

}
