package app.passenger.ui2

suspend fun resetLoadingFlag(waiting: a0.b0_2<Boolean>) {
    // Always clears the flag, whatever state it had.
    waiting.value = false
}
