package app.passenger.ui2

import androidx.compose.runtime.MutableState
import app.payment.ComposeUtilsKt
import app.ride.UserRepository
import kotlinx.coroutines.CoroutineScope

// Uses the user's own referral code, or one derived from the user id when it is missing or blank.
suspend fun CoroutineScope.loadReferralCode(
    userRepository: UserRepository,
    userId: String,
    referralCodeState: MutableState<String>
) {
    val user = userRepository.getUser(userId)
    // Blank stored codes are treated as missing, as is a user that cannot be found.
    val resolvedCode = user?.referralCode?.takeIf { !it.isBlank() } ?: ComposeUtilsKt.formatTopLabel(userId)
    referralCodeState.value = resolvedCode
}
