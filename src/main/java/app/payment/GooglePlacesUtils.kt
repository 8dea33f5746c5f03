package app.payment

import androidx.compose.runtime.Composable
import java.util.Date

// The sign-in route's screens as ComposableLambda restarts them (facade GooglePlacesUtilsKt).

/** The OTP screen: AppUiHelpers.PhoneVerificationScreen. */
@Composable
fun PhoneVerificationScreen(verificationId: String, phoneNumber: String, onVerified: () -> Unit, onBack: () -> Unit) =
    AppUiHelpers.PhoneVerificationScreen(verificationId, phoneNumber, onVerified, onBack)

/** The suspended account's screen: AccountSuspendedScreen. */
@Composable
fun SuspendedAccountScreen(reason: String, suspendedUntil: Date, onContactSupport: () -> Unit, onLogout: () -> Unit) =
    AccountSuspendedScreen(reason, suspendedUntil, onContactSupport, onLogout)
