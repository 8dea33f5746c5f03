/*
 * Suspends while the given snackbar host shows the passenger id as its message.
 */
package app.passenger.ui2

import androidx.compose.material3.SnackbarHostState

class RefreshWalletCoroutine(
    val store: SnackbarHostState,
    val passengerId: String,
) {
    suspend fun run() {
        store.showSnackbar(passengerId)
    }
}
