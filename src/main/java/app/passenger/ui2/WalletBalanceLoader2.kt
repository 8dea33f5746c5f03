/*
 * Loads the signed-in user's wallet balance into a state. With no signed-in Firebase user it
 * returns at once, and a failed or null lookup leaves the previous value unchanged.
 */
package app.passenger.ui2

import app.ride.UserRepository
import androidx.compose.runtime.MutableState
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.CoroutineScope

internal class WalletBalanceLoader2(
  private val repository: UserRepository,
  private val walletBalanceState: MutableState<Double?>,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    val userId = FirebaseAuth.getInstance().currentUser?.uid ?: return
    // runCatching turns any exception thrown by getUser into null.
    val user = runCatching { repository.getUser(userId) }.getOrNull()
    if (user != null) {
      walletBalanceState.value = user.walletBalance
    }
  }
}
