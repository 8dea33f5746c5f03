/*
 * Runs a wallet top-up from card form state: it parses the MM/YY expiry, tokenizes the card
 * through PaymentProcessor, then charges the amount in hundredths. Progress and outcome go back
 * through shared MutableState: an expiry error message, the isProcessing flag and the transaction
 * reference.
 */
package app.passenger.ui2

import kotlin.coroutines.Continuation
import kotlin.math.roundToInt

import kotlinx.coroutines.CoroutineScope

import androidx.compose.runtime.MutableState
import app.valvovik.payment.PaymentProcessor

class WalletTopUpAction3(
    private val expiryErrorMessage: String,
    private val expiry: MutableState<String>,
    private val expiryError: MutableState<String?>,
    private val isProcessing: MutableState<Boolean>,
    private val paymentProcessor: PaymentProcessor,
    private val cardNumber: MutableState<String>,
    private val cvv: MutableState<String>,
    private val cardHolder: MutableState<String>,
    private val amount: Double,
    private val email: String,
    private val phone: String,
    private val transactionRef: MutableState<String?>,
) : suspend (CoroutineScope) -> Unit {
    /** The form LoadRouteAction launches, with R8's continuation slot. */
    constructor(
        expiryErrorMessage: String, expiry: MutableState<String>, expiryError: MutableState<String?>, isProcessing: MutableState<Boolean>,
        paymentProcessor: PaymentProcessor, cardNumber: MutableState<String>, cvv: MutableState<String>, cardHolder: MutableState<String>,
        amount: Double, email: String, phone: String, transactionRef: MutableState<String?>, continuation: Continuation<*>?,
    ) : this(expiryErrorMessage, expiry, expiryError, isProcessing, paymentProcessor, cardNumber, cvv, cardHolder, amount, email, phone, transactionRef)

    /**
     * The scope is not used, so invoking this does the same work as calling run directly.
     */
    override suspend fun invoke(scope: CoroutineScope) = run()

    /**
     * Every failure path, a declined payment included, clears isProcessing, but a successful
     * payment leaves it set; a declined one also leaves transactionRef unset.
     */
    suspend fun run() {
        try {
            // Expiry is entered as "MM/YY"
            val parts = expiry.value.split("/")
            // Anything but exactly one slash, such as "1225" or "12/2/5", sets the expiry error
            // and stops before tokenizing.
            if (parts.size != 2) {
                expiryError.value = expiryErrorMessage
                isProcessing.value = false
                return
            }
            expiryError.value = null
            val month = parts[0]
            // A two-digit year gets a "20" prefix, so "25" becomes "2025".
            val year = "20${parts[1]}"
            // Spaces are stripped from the card number, and a tokenize exception becomes null,
            // which ends the run with isProcessing cleared and no message.
            val token = runCatching {
                paymentProcessor.tokenize(
                    cardNumber.value.replace(" ", ""),
                    month,
                    year,
                    cvv.value,
                    cardHolder.value,
                )
            }.getOrNull()
            if (token == null) {
                isProcessing.value = false
                return
            }
            // The amount goes out in hundredths, rounded: 19.99 * 100 is 1998.999…, which rounds
            // to 1999 where truncation would give 1998.
            val result = runCatching {
                val result2 = paymentProcessor.process(
                    token,
                    (this.amount * 100).roundToInt(),
                    this.email,
                    "Wallet Top-up",
                    this.phone,
                )
                result2
            }.getOrNull()
            if (result == null) {
                isProcessing.value = false
                return
            }
            if (result.success) {
                // The transaction id takes priority, and the payment id is used only when the
                // transaction id is null.
                transactionRef.value = result.transactionId ?: result.paymentId
            } else {
                isProcessing.value = false
            }
        } catch (e: Exception) {
            // Exceptions raised outside the two runCatching blocks land here: the flag is cleared,
            // then the exception is rethrown to the caller.
            isProcessing.value = false
            throw e
        }
    }
}
