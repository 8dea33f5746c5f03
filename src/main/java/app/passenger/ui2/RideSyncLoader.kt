package app.passenger.ui2

import androidx.compose.material3.SnackbarHostState

/** Передаёт строку [query] в [service]. */
internal class ProfileSettingsLoader(
    private val service: SnackbarHostState,
    private val query: String
) {
    /**
     * Passes the stored service and query unchanged on every call.
     */
    suspend fun sync() {
        service.showSnackbar(query)
    }
}
