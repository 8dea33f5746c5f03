package app.passenger.ui2

/** Передаёт строку [query] в [service]. */
internal class ProfileSettingsLoader(
    private val service: W.a4_2,
    private val query: String
) {
    /**
     * Passes the stored service and query unchanged on every call.
     */
    suspend fun sync() {
        W.a4_2.b(service, query)
    }
}
