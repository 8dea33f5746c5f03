/*
 * Mirrors every config emitted by the repository's configFlow into a Compose state as
 * SharedSettings, keeping only the VAPID public key and the support phone.
 */
package app.passenger.ui2

import androidx.compose.runtime.MutableState
import app.ride.AdsRepository
import kotlinx.coroutines.CoroutineScope

internal class ConfigCollectCoroutine(
    private val settingsRepository: AdsRepository,
    private val state: MutableState<SharedSettings>
) {
    suspend fun run(scope: CoroutineScope) {
        // runCatching swallows any exception from collection, so a failing flow ends quietly and
        // the state keeps its last value.
        runCatching {
            settingsRepository.configFlow.collect { config ->
                state.value = SharedSettings(
                    vapidPublicKey = config.vapidPublicKey,
                    supportPhone = config.supportPhone
                )
            }
        }
    }
}
