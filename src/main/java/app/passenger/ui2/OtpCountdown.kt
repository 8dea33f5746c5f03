package app.passenger.ui2

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

class OtpCountdown(
    private val phoneVerificationMode: VerificationMode,
    private val secondsLeftState: MutableState<Int>,
) {
    // Counts down a single second; the caller restarts this for the next tick.
    suspend fun run() {
        // Does nothing outside OTP mode or at zero, so the counter never goes below 0. Each call
        // lowers it by at most one.
        if (phoneVerificationMode == VerificationMode.OTP && secondsLeftState.value > 0) {
            delay(1_000)
            secondsLeftState.value = secondsLeftState.value - 1
        }
    }
}
