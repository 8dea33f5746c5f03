/*
 * Builds the passenger profile-completion reward settings from two app_config documents,
 * passenger_rewards and wallet, read one after the other. Each setting is looked up under several
 * alternative key names, first in the reward document and then in the wallet document. It falls
 * back to a fixed default when neither document yields a usable value. A missing document acts as
 * an empty map.
 */
package app.ride

import app.firebase.FirestoreProvider
import kotlinx.coroutines.tasks.await

/** The profile-completion reward config; the profile screens call it as FetchUserUseCase(). */
typealias FetchUserUseCase = PassengerRewardLoader

class PassengerRewardLoader {
    suspend operator fun invoke(): PassengerProfileRewardConfig = load()

    /**
     * The two reads are awaited in sequence, and a failed get passes its exception to the caller.
     */
    suspend fun load(): PassengerProfileRewardConfig {
        val rewardSnapshot =
            FirestoreProvider.db.collection("app_config").document("passenger_rewards").get().await()
        val walletSnapshot =
            FirestoreProvider.db.collection("app_config").document("wallet").get().await()

        val rewardData = rewardSnapshot.data.orEmpty()
        val walletData = walletSnapshot.data.orEmpty()

        // Returns the value of the first key, in list order, that holds a Boolean; missing keys
        // and other types are skipped.
        fun firstBoolean(keys: List<String>, source: Map<String, Any?>): Boolean? {
            return keys.asSequence().mapNotNull { source[it] as? Boolean }.firstOrNull()
        }

        // Accepts Int, Long and Double and skips zero, negative and non-numeric values; toInt
        // truncates, so 2500.9 becomes 2500.
        fun firstPositiveAmount(keys: List<String>, source: Map<String, Any?>): Int? {
            return keys.asSequence().mapNotNull { key ->
                when (val value = source[key]) {
                    is Int -> if (value > 0) value else null
                    is Long -> if (value > 0L) value.toInt() else null
                    is Double -> if (value > 0) value.toInt() else null
                    else -> null
                }
            }.firstOrNull()
        }

        // An explicit false in the reward document wins over true in the wallet document, and with
        // no key present in either document the reward is enabled.
        val enabled =
            firstBoolean(listOf("profileCompletionRewardEnabled", "isProfileCompletionRewardEnabled", "enabled"), rewardData)
                ?: firstBoolean(
                    listOf("passengerProfileCompletionRewardEnabled", "profileCompletionRewardEnabled"),
                    walletData
                )
                ?: true
        // Example: if the reward document has amount 0 and wallet has passengerRewardAmount 3000L,
        // the result is 3000, because 0 is skipped; with no positive value anywhere it is 5000.
        val amount =
            firstPositiveAmount(
                listOf(
                    "profileCompletionRewardAmount",
                    "completeProfileRewardAmount",
                    "passengerProfileCompletionRewardAmount",
                    "amount"
                ),
                rewardData
            )
                ?: firstPositiveAmount(
                    listOf(
                        "passengerProfileCompletionRewardAmount",
                        "profileCompletionRewardAmount",
                        "completeProfileRewardAmount",
                        "passengerRewardAmount"
                    ),
                    walletData
                )
                ?: 5000

        return PassengerProfileRewardConfig(amount, enabled)
    }
}
