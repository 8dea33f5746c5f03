/*
 * Claims a lottery prize by code and reports progress through three Compose states: claiming is
 * raised before the request and lowered after it, claimError is cleared and then filled on
 * failure, and claimed becomes true on success.
 */
package app.passenger.ui2

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** P18 — запуск получения приза по коду. */
internal class PrizeClaimJob(
    private val claimCode: String?,
    private val scope: CoroutineScope,
    private val claiming: MutableState<Boolean>,
    private val claimError: MutableState<String?>,
    private val repository: RideRepository,
    private val claimed: MutableState<Boolean>,
) {
    suspend operator fun invoke() {
        // A null code returns at once and leaves all three states unchanged.
        val claimC = claimCode ?: return
        claiming.value = true
        claimError.value = null
        // invoke returns once the coroutine is launched, so callers follow the states instead of
        // waiting.
        scope.launch {
            val result = repository.claimLotteryTicket(claimC)
            result.onSuccess {
                claimed.value = true
            }.onFailure { e ->
                claimError.value = e.message
            }
            claiming.value = false
        }
    }
}
