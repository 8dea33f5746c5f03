package app.passenger.ui2

import android.content.Context
import androidx.compose.runtime.MutableState
import app.valvovik.payment.ZainCashPayment
import app.payment.ActionRouter
import app.payment.ValvoVikConfig
import kotlinx.coroutines.CoroutineScope

/**
 * Suspend action that starts a wallet top-up payment and reports success or failure through
 * result.
 */
private class WalletTopUpAction2(
    private val walletRepository: ZainCashPayment,
    private val context: Context,
    private val amount: Double,
    private val description: String,
    private val loading: MutableState<Boolean>,
    private val result: MutableState<Boolean?>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Clears any earlier payment state before a new one starts.
        walletRepository.reset()
        loading.value = false
        try {
            val prefs = context.getSharedPreferences("passenger_prefs", Context.MODE_PRIVATE)
            // The stored language falls back to "ar" when the setting is absent.
            val language = prefs.getString("passenger.settings.language", "ar") ?: "ar"
            val languageCode = ValvoVikConfig.toLanguageCode(language)
            walletRepository.initPayment(amount, description, "Wallet Top-up", languageCode)
            // result is set to true only when initPayment returns without throwing; any exception
            // sets it to false.
            ActionRouter.setBooleanState(result, true)
        } catch (e: Exception) {
            ActionRouter.setBooleanState(result, false)
        }
    }
}
