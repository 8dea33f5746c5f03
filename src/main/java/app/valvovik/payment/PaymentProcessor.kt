/*
 * Runs a two-step card payment against remote functions: tokenize trades card details for a token,
 * which process then charges and maps to a PaymentStatus. Both steps publish their progress
 * through four state flows that observers read, covering loading, status, error message and
 * transaction id. When either step fails, it sets FAILED, stores a readable message and rethrows
 * the same exception to its caller. applyCallback later adjusts status and id from an outside
 * callback, and reset returns all four flows to their starting values.
 */
package app.valvovik.payment

import android.util.Log
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import com.google.firebase.functions.FirebaseFunctionsException
import api.ApiClient

object PaymentProcessor {

    private val rpcClient = ApiClient()

    /**
     * Each mutable flow is written only inside this object and exposed read-only beside it; being
     * in a singleton, the values are shared by every caller in the process.
     */
    private val _isLoading = MutableStateFlow(false)
    val isLoading = _isLoading.asStateFlow()

    private val _currentStatus = MutableStateFlow(PaymentStatus.IDLE)
    val currentStatus = _currentStatus.asStateFlow()

    private val _errorMessage = MutableStateFlow<String?>(null)
    val errorMessageFlow = _errorMessage.asStateFlow()

    private val _transactionId = MutableStateFlow<String?>(null)
    val transactionIdFlow = _transactionId.asStateFlow()

    suspend fun tokenize(
        cardNumber: String,
        expiryMonth: String,
        expiryYear: String,
        cvc: String,
        cardholderName: String
    ): String {
        try {
            log("areeba_tokenize_start")
            _isLoading.value = true
            _currentStatus.value = PaymentStatus.TOKENIZING
            // Clears the message from any earlier attempt so observers do not show a stale error
            // during this call.
            _errorMessage.value = null

            // A reply that is not a map throws ClassCastException, which the catch below handles
            // like any other failure.
            val result = rpcClient.post(
                "areebaCreateCardToken",
                mapOf(
                    "cardNumber" to cardNumber,
                    "expiryMonth" to expiryMonth,
                    "expiryYear" to expiryYear,
                    "cvc" to cvc,
                    "cardholderName" to cardholderName
                )
            ) as Map<*, *>

            // A missing or non-string token falls through to the throw below, so callers get
            // either a token or an exception.
            val token = result["token"] as? String
            if (token != null) {
                _isLoading.value = false
                log("areeba_tokenize_success")
                return token
            }

            throw PaymentException("Invalid server response")
        } catch (e: Exception) {
            _isLoading.value = false
            _currentStatus.value = PaymentStatus.FAILED
            _errorMessage.value = extractErrorMessage(e)
            // Wrapped so a failing log call cannot replace the exception being rethrown.
            runCatching { Log.e("PAYMENT_PARITY", "areeba_tokenize_failed message=${e.message}") }
            throw e
        }
    }

    suspend fun process(
        token: String,
        amount: Int,
        orderId: String,
        description: String,
        userId: String
    ): AreebaPaymentResult {
        try {
            log("areeba_process_start amount=$amount orderId=$orderId")
            _isLoading.value = true
            _currentStatus.value = PaymentStatus.PROCESSING
            _errorMessage.value = null

            val result = rpcClient.post(
                "areebaProcessPayment",
                mapOf(
                    "token" to token,
                    "amount" to amount,
                    "currency" to "IQD",
                    "orderId" to orderId,
                    "description" to description,
                    "userId" to userId
                )
            ) as Map<String, Any?>

            // A missing or non-boolean success field counts as false.
            val success = result["success"] as? Boolean ?: false
            val paymentId = result["paymentId"] as? String
            val status = result["status"] as? String
            val authCode = result["authCode"] as? String
            val transactionId = result["transactionId"] as? String
            val error = result["error"] as? String

            val paymentResult = AreebaPaymentResult(success, paymentId, status, authCode, transactionId, error)

            // Prefers transactionId and falls back to paymentId; it is null when the reply has
            // neither.
            _transactionId.value = transactionId ?: paymentId

            // Example: " Approved " becomes "approved" and maps to APPROVED; a null status becomes
            // "" and uses the success flag, so true gives APPROVED and false gives DECLINED.
            val statusValue = status?.trim()?.lowercase().orEmpty()
            val mappedStatus = mapStatus(statusValue, success) ?: if (success) PaymentStatus.APPROVED else PaymentStatus.DECLINED
            _currentStatus.value = mappedStatus

            _isLoading.value = false

            // Error text is published only for failed or declined outcomes; other statuses keep
            // the null set before the call.
            if (_currentStatus.value == PaymentStatus.FAILED || _currentStatus.value == PaymentStatus.DECLINED) {
                _errorMessage.value = error
            }

            log("areeba_process_result status=$status txId=${transactionId ?: "-"}")
            return paymentResult

        } catch (e: Exception) {
            _isLoading.value = false
            _currentStatus.value = PaymentStatus.FAILED
            _errorMessage.value = extractErrorMessage(e)
            runCatching { Log.e("PAYMENT_PARITY", "areeba_process_failed orderId=$orderId message=${e.message}") }
            throw e
        }
    }

    /**
     * Applies a status and id delivered outside the process call. For example, "Denied" sets
     * DECLINED, and "canceled" sets CANCELLED.
     */
    fun applyCallback(status: String?, transactionId: String?) {
        val normalized = status?.trim()?.lowercase().orEmpty()
        log("areeba_callback_apply raw=$status normalized=$normalized txId=${transactionId ?: "-"}")
        // A null or blank id leaves the stored transaction id as it was.
        transactionId?.takeIf { it.isNotBlank() }?.let { _transactionId.value = it }
        // With success = null an unrecognised status maps to null, and the current status is kept
        // unchanged; so is it for a link saying approved, which only the gateway's answer settles.
        val mapped = mapStatus(normalized, success = null)
        _currentStatus.value = mapped?.takeIf { it != PaymentStatus.APPROVED } ?: _currentStatus.value
        _isLoading.value = false
    }

    private fun extractErrorMessage(e: Exception): String {
        // For function errors the details are tried first: a string is used as-is, and a map gives
        // its "message" and then its "error" entry. After that comes the exception's localized
        // message, and "Unknown error" is the last fallback.
        return when (e) {
            is FirebaseFunctionsException -> {
                val body = e.details
                val message = when (body) {
                    is String -> body
                    is Map<*, *> -> (body["message"] as? String) ?: (body["error"] as? String)
                    else -> null
                }
                message ?: e.localizedMessage ?: "Unknown error"
            }
            else -> e.localizedMessage ?: "Unknown error"
        }
    }

    // Maps a normalized gateway status; unknown values fall back to the success flag.
    private fun mapStatus(normalizedStatus: String, success: Boolean?): PaymentStatus? {
        // Matching is exact, so callers must pass a trimmed, lowercased value, as both callers
        // here do.
        return when (normalizedStatus) {
            "success", "approved", "authorized", "authorised", "captured", "paid", "completed", "ok", "done", "deposited", "1", "true" -> PaymentStatus.APPROVED
            "failed", "failure", "error", "invalid", "expired", "0", "false" -> PaymentStatus.FAILED
            "declined", "deny", "denied", "rejected", "refused" -> PaymentStatus.DECLINED
            "cancelled", "canceled", "cancel", "voided", "aborted", "user_cancelled", "user_canceled" -> PaymentStatus.CANCELLED
            "awaiting_3ds", "3ds_required", "awaiting_auth", "challenge_required", "authentication_required", "pending_auth" -> PaymentStatus.AUTHENTICATING_3DS
            "processing", "pending", "in_progress", "inprogress", "awaiting", "awaiting_confirmation", "created", "initiated", "waiting" -> PaymentStatus.PROCESSING
            else -> when (success) {
                true -> PaymentStatus.APPROVED
                false -> PaymentStatus.DECLINED
                null -> null
            }
        }
    }

    /**
     * Returns every flow to the value it starts with, for use before a fresh payment.
     */
    fun reset() {
        _isLoading.value = false
        _currentStatus.value = PaymentStatus.IDLE
        _errorMessage.value = null
        _transactionId.value = null
    }

    /**
     * Logging goes through runCatching, so a Log call that throws cannot break a payment step.
     */
    private fun log(message: String) {
        runCatching { Log.i("PAYMENT_PARITY", message) }
    }
}
