/*
 * Serves intercity pricing to a callback. It reuses the config held in shared Compose state while
 * that config is fresh, and otherwise fetches it off the main thread and stores it with its fetch
 * time.
 */
package app.ride2

import android.os.SystemClock
import app.ride.PricingConfigRepository
import androidx.compose.runtime.MutableState
import com.seltetix.core.models.IntercityPricingConfig
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

internal class IntercityPricingRefresh(
    private val shouldRefresh: Boolean,
    private val onIntercityLoaded: (IntercityPricingConfig) -> Unit,
    private val intercityConfigState: MutableState<IntercityPricingConfig?>,
    private val lastFetchTime: MutableState<Long>,
    private val repository: PricingConfigRepository
) {
    suspend fun refresh() {
        if (!shouldRefresh) return
        val cached = intercityConfigState.value
        // The cached config is used only when it exists and isWithinTtl accepts lastFetchTime
        // against 90000.
        if (cached != null && isWithinTtl(
                lastFetchTime.value,
                90000L
            )
        ) {
            onIntercityLoaded(cached)
            return
        }
        // A repository failure or passing 6000 ms yields null, but a CancellationException is
        // rethrown instead of being absorbed by runCatching.
        val config = runCatching {
            withTimeoutOrNull(6000L) {
                withContext(Dispatchers.IO) {
                    repository.fetchIntercityConfig()
                }
            }
        }.onFailure { if (it is CancellationException) throw it }
            .getOrNull()
        // On null, the state, the timestamp and the callback are all left untouched.
        if (config != null) {
            intercityConfigState.value = config
            lastFetchTime.value = SystemClock.elapsedRealtime()
            onIntercityLoaded(config)
        }
    }
}
