package app.passenger.ui2

class ConditionalSuspendAction(
    private val enabled: Boolean,
    private val action: J.b_2,
) {
    suspend fun run() {
        // When disabled the action is never invoked.
        if (enabled) {
            action.a(null)
        }
    }
}
