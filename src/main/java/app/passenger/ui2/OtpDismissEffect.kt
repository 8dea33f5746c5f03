/*
 * Moves focus to the first requester when the verification method is OTP; an empty list or any
 * other method does nothing.
 */
package app.passenger.ui2

import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.CoroutineScope
import kotlin.collections.firstOrNull

internal class OtpDismissEffect(
  private val type: VerificationMethod,
  private val args: List<FocusRequester>,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    if (type == VerificationMethod.OTP) {
      args.firstOrNull()?.requestFocus()
    }
  }
}
