/*
 * Starts a wallet top-up as a suspend action run with a CoroutineScope, along one of two paths
 * fixed at construction. The four-argument form creates a payment through the service. The
 * seven-argument form builds a WalletTopUpAction2 that takes over every scoped invocation. Both
 * forms ignore their trailing continuation parameter.
 */
package app.passenger.ui2

import androidx.compose.runtime.MutableState
import app.valvovik.payment.PaymentManager
import android.content.Context
import app.valvovik.payment.ZainCashPayment
import app.payment.ActionRouter
import app.payment.ValvoVikConfig
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class WalletTopUpAction(
    private val service: PaymentManager,
    private val amount: Double,
    private val topUpAmount: String,
    private val processingState: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {
    /** The form ShowOnceAction launches, with R8's continuation slot. */
    constructor(service: PaymentManager, amount: Double, topUpAmount: String, processingState: MutableState<Boolean>, continuation: Continuation<*>?) :
        this(service, amount, topUpAmount, processingState)

    /** ZainCash's top-up, for the form the Java callers build (PlacesLookupTask's ZainCash kinds). */
    private var zainCash: WalletTopUpAction2? = null

    /** PlacesLookupTask's ZainCash form, with R8's continuation slot: WalletTopUpAction2 starts the payment. */
    constructor(
        payment: ZainCashPayment, context: Context, amount: Double, description: String, loading: MutableState<Boolean>,
        result: MutableState<Boolean?>, continuation: Continuation<*>?,
    ) : this(PaymentManager, amount, description, loading) {
        zainCash = WalletTopUpAction2(payment, context, amount, description, loading, result)
    }

    override suspend fun invoke(scope: CoroutineScope) {
        val topUp = zainCash
        // zainCash is set only by the seven-argument constructor, so whether it is present alone
        // picks the path.
        if (topUp != null) topUp.invoke(scope) else invoke()
    }

    suspend operator fun invoke() {
        val result = runCatching { 
            service.createPayment(
                amountIqd = amount,
                description = "Wallet Top-up ($topUpAmount)",
                callbackUrl = "exampleapp://fib-callback.example"
            )
        }
        
        // Only a failure is handled here: the processing flag is cleared and the exception is not
        // rethrown, while a successful result is never read.
        if (result.isFailure) {
            processingState.value = false
        }
    }
}

private class WalletTopUpAction2(
    private val walletRepository: ZainCashPayment,
    private val context: Context,
    private val amount: Double,
    private val description: String,
    private val loading: MutableState<Boolean>,
    private val result: MutableState<Boolean?>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The payment object is reset and the loading flag is cleared before the new payment
        // starts.
        walletRepository.reset()
        loading.value = false
        try {
            val prefs = context.getSharedPreferences("passenger_prefs", Context.MODE_PRIVATE)
            // The stored language setting, which defaults to "ar" when absent or null, is
            // converted to the code passed along with the payment.
            val language = prefs.getString("passenger.settings.language", "ar") ?: "ar"
            val languageCode = ValvoVikConfig.toLanguageCode(language)
            walletRepository.initPayment(amount, description, "Wallet Top-up", languageCode)
            // The result state becomes true once initPayment returns, and false if anything in the
            // try block throws.
            ActionRouter.setBooleanState(result, true)
        } catch (e: Exception) {
            ActionRouter.setBooleanState(result, false)
        }
    }
}
