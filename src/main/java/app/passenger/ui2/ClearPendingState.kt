package app.passenger.ui2

/**
 * Writes null only when the value is non-null, so an already-cleared state is left untouched.
 */
fun clearPendingState() {
    if (HostHolder.hostState.value != null) {
        HostHolder.hostState.value = null
    }
}
