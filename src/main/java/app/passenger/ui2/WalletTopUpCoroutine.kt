/*
 * Starts a wallet top-up through the QiCard payment manager and can be used as a suspend function
 * of a CoroutineScope or through run. If starting the payment throws, the error is swallowed and
 * inProgressState is set to false; on success the state is left unchanged.
 */
package app.passenger.ui2

import androidx.compose.runtime.MutableState
import app.valvovik.payment.QiCardPaymentManager
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class WalletTopUpCoroutine(
    val gateway: QiCardPaymentManager,
    val amount: Double,
    val currency: String,
    val inProgressState: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {
    /** The form the Java callers build (PlacesLookupTask's QiCard kind), with R8's continuation slot. */
    constructor(gateway: QiCardPaymentManager, amount: Double, currency: String, inProgressState: MutableState<Boolean>, continuation: Continuation<*>?) :
        this(gateway, amount, currency, inProgressState)

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        runCatching {
            // The description and both redirect links are fixed, and the two nulls fill the middle
            // parameters.
            gateway.initPayment(
                amount,
                currency,
                "Wallet Top-up",
                null,
                null,
                "rideapp://qicard-callback",
                "rideapp://qicard-cancel"
            )
        }.onFailure { inProgressState.value = false }
    }
}
