package app.passenger.ui2

import androidx.compose.material3.SnackbarHostState

class RunTaskCoroutine(val service: SnackbarHostState, val input: String) {
    suspend fun run() {
        // Passes the stored service and input through unchanged and returns nothing.
        this.service.showSnackbar(this.input)
    }

}
