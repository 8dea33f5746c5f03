package app.passenger.ui2

import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState

// Stores the value only the first time, then marks it as stored.
suspend fun showOnceEffect(flushDelayMs: Long, showFlushIndicator: MutableState<Boolean>, sendDelayedMessage: MutableLongState) {
    // The indicator flag guards the write, so later calls leave the stored delay untouched.
    if (!showFlushIndicator.value) {
        sendDelayedMessage.longValue = flushDelayMs
        showFlushIndicator.value = true
    }
}
