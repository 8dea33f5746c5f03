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

/**
 * LocationRequestAction's loader coroutine: ProfileSettingsLoader's sync (the message shown on the
 * snackbar host) in the form launch takes, with the completion kotlinc's coroutine class carries.
 */
class RideSyncLoader(
    service: SnackbarHostState,
    query: String,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    private val loader = ProfileSettingsLoader(service, query)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = loader.sync()
}
