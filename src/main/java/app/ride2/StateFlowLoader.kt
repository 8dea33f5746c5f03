/*
 * Fetches the set of service zone ids on the IO dispatcher, then writes it into the Compose state
 * back on the caller's dispatcher.
 */
package app.ride2

import app.ride.PricingConfigRepository
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun loadStateFlow(pricingConfigRepository: PricingConfigRepository, state: MutableState<Set<String>>) {
    val cancelReasons = withContext(Dispatchers.IO) {
        pricingConfigRepository.fetchServiceZoneIds()
    }
    state.value = cancelReasons
}
