package state

import androidx.compose.runtime.MutableIntState

/** The sign-up's step (VerificationMode's ordinal), under the name the OTP card imports. */
typealias OtpInputState = MutableIntState
