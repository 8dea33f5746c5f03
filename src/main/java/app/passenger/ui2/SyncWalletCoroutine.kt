package app.passenger.ui2

import androidx.compose.material3.SnackbarHostState

class SyncWalletCoroutine(
    val store: SnackbarHostState,
    val phone: String,
) {
    /**
     * Suspends until the snackbar is dismissed or times out.
     */
    suspend fun run() {
        store.showSnackbar(phone)
    }
}
