/*
 * Runs a ZainCash wallet payment through two server calls and publishes its progress as state
 * flows. initPayment checks the amount and the gateway settings, posts the order to
 * "zaincashInitPayment", and stores the returned payment URL and transaction id. verifyPayment
 * later posts a token and/or transaction id to "zaincashVerifyPayment", maps the returned status
 * word onto a PaymentStatus2 value and publishes a ZainCashPaymentResult. applyCallbackStatus lets
 * a redirect callback move the state without confirming success, and reset clears everything. All
 * state sits in this singleton, so one payment is tracked at a time.
 */
package app.valvovik.payment

import android.util.Log
import com.google.firebase.functions.FirebaseFunctionsException
import api.ApiClient
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

object ZainCashPayment {
    private val api = ApiClient()

    /**
     * Set true only while initPayment waits on the server; initPayment's two exits, reset and
     * applyCallbackStatus set it back to false.
     */
    private val _loading = MutableStateFlow(false)

    /**
     * Starts IDLE; initPayment moves it through INITIALIZING to PENDING or FAILED, and
     * verifyPayment or applyCallbackStatus settle it later.
     */
    private val _state = MutableStateFlow(PaymentStatus2.IDLE)
    val state: StateFlow<PaymentStatus2> = _state.asStateFlow()

    private val _error = MutableStateFlow<String?>(null)
    val error: StateFlow<String?> = _error.asStateFlow()

    private val _paymentUrl = MutableStateFlow<String?>(null)
    val paymentUrl: StateFlow<String?> = _paymentUrl.asStateFlow()

    private val _result = MutableStateFlow<ZainCashPaymentResult?>(null)
    val result: StateFlow<ZainCashPaymentResult?> = _result.asStateFlow()

    /**
     * Written only by initPayment on success and cleared by reset; verifyPayment falls back to it
     * when the caller passes no transaction id.
     */
    var transactionId: String? = null
        private set

    suspend fun initPayment(
        amount: Double,
        orderId: String,
        serviceType: String,
        language: String,
    ): String {
        logMessage("zaincash_init_start amount=$amount orderId=$orderId")
        // This check runs before any flow is touched, so a too-small amount such as 200.0 throws
        // and leaves state, error and URL as they were.
        if (amount < 250.0) {
            throw PaymentCreationException("Minimum payment amount is 250 IQD")
        }

        // Unlike the amount check, a switched-off gateway is recorded as FAILED with a message
        // before throwing. The wording depends on whether any gateway at all is enabled.
        val enabled = PaymentGatewaySettings.loadSettings()
        if (!enabled.contains(ListenerHandle.ZAINCASH)) {
            val msg =
                if (enabled.isEmpty()) "Online wallet top-up is currently disabled." else "ZainCash is currently switched off."
            _error.value = msg
            _state.value = PaymentStatus2.FAILED
            throw PaymentCreationException(msg)
        }

        // Error and result are cleared before the call so observers never pair the new attempt
        // with a previous attempt's outcome.
        _loading.value = true
        _state.value = PaymentStatus2.INITIALIZING
        _error.value = null
        _result.value = null

        try {
            // redirectUrl is the deep link that the gateway sends the user back to after paying.
            val payload = api.post(
                "zaincashInitPayment",
                mapOf(
                    "amount" to amount,
                    "orderId" to orderId,
                    "serviceType" to serviceType,
                    "language" to language,
                    "redirectUrl" to "exampleapp://zaincash-callback",
                ),
            )
            // Both transactionId and paymentUrl must be non-null strings. A missing one throws
            // PaymentCreationException, which the catch below turns into FAILED.
            val response = payload as Map<String, Any?>
            val txId =
                (response["transactionId"] as? String) ?: throw PaymentCreationException("Invalid server response")
            val url = (response["paymentUrl"] as? String) ?: throw PaymentCreationException("Invalid server response")

            _paymentUrl.value = url
            transactionId = txId
            _state.value = PaymentStatus2.PENDING
            _loading.value = false
            logMessage("zaincash_init_success transactionId=$txId")
            return txId
        } catch (e: Exception) {
            _loading.value = false
            _state.value = PaymentStatus2.FAILED
            _error.value = describeError(e)
            logError("zaincash_init_failed message=${e.message}")
            throw e
        }
    }

    suspend fun verifyPayment(
        token: String?,
        txId: String?,
    ): ZainCashPaymentResult? {
        // A blank txId falls back to the stored transactionId. Example: txId "  " trims to "",
        // then a stored " abc " gives "abc".
        val tokenValue = token?.trim().orEmpty()
        val resolvedTxId = txId?.trim().orEmpty().ifEmpty { transactionId?.trim().orEmpty() }

        // With neither value there is nothing to verify; null is returned and no flow changes.
        if (tokenValue.isEmpty() && resolvedTxId.isEmpty()) {
            logWarn("zaincash_verify_skipped reason=missing_token_and_tx")
            return null
        }

        try {
            logMessage("zaincash_verify_start txId=${if (resolvedTxId.isBlank()) "-" else resolvedTxId} token_present=${tokenValue.isNotEmpty()}")
            // Only non-empty values become keys, so the server may receive a token alone, a
            // transaction id alone, or both.
            val payload = linkedMapOf<String, String>().apply {
                if (tokenValue.isNotEmpty()) put("token", tokenValue)
                if (resolvedTxId.isNotEmpty()) put("transactionId", resolvedTxId)
            }
            // An empty map reply counts as invalid in the same way as a failed call.
            val data = try {
                val first = api.post("zaincashVerifyPayment", payload as Map<String, String>)
                (first as Map<String, Any?>).takeIf { it.isNotEmpty() } ?: throw PaymentCreationException("Invalid server response")
            } catch (e: Exception) {
                // A rejected token is retried with the transaction id alone
                val message = describeError(e).lowercase()
                // The match runs on the lower-cased describeError text, so a server message
                // "Invalid Token" qualifies. The retry needs a transaction id to send.
                val invalidToken = message.contains("invalid token")
                if (invalidToken && resolvedTxId.isNotEmpty()) {
                    val fallback =
                        api.post("zaincashVerifyPayment", mapOf("transactionId" to resolvedTxId))
                    (fallback as Map<String, Any?>).takeIf { it.isNotEmpty() }
                        ?: throw PaymentCreationException("Invalid server response")
                } else {
                    // Any other failure goes to the outer catch, which marks the payment FAILED.
                    throw e
                }
            }
            val status = extractStatus(data)
            // Matching uses the trimmed, lower-cased word: " PAID " becomes "paid" and maps to
            // SUCCESS. The "pending" default from extractStatus, or any unlisted word, maps to
            // PENDING.
            val normalized = status.trim().lowercase()
            val successStates = setOf("success", "succeeded", "completed", "paid", "approved", "captured", "ok", "done", "1", "true")
            val failureStates =
                setOf(
                    "failed",
                    "failure",
                    "declined",
                    "rejected",
                    "invalid",
                    "error",
                    "expired",
                    "not_paid",
                    "unpaid",
                    "false",
                    "-1",
                )
            val cancelledStates = setOf("cancelled", "canceled", "cancel", "aborted", "voided", "user_cancelled", "user_canceled")
            // The three sets share no word, so the order of the checks does not change the
            // outcome.
            _state.value =
                when {
                    successStates.contains(normalized) -> PaymentStatus2.SUCCESS
                    failureStates.contains(normalized) -> PaymentStatus2.FAILED
                    cancelledStates.contains(normalized) -> PaymentStatus2.CANCELLED
                    else -> PaymentStatus2.PENDING
                }
            val resolvedTxValue = extractTransactionId(data)
            // The result keeps the raw status string, not the normalized one.
            val result =
                ZainCashPaymentResult(
                    status = status,
                    orderId = extractOrderId(data),
                    transactionId = resolvedTxValue,
                    amount = extractAmount(data),
                    message = extractError(data),
                    walletBalance = extractBalance(data),
                )
            _result.value = result
            logMessage("zaincash_verify_result status=$status txId=${resolvedTxValue ?: "-"}")
            return result
        } catch (e: Exception) {
            _state.value = PaymentStatus2.FAILED
            _error.value = describeError(e)
            logError("zaincash_verify_failed message=${e.message}")
            return null
        }
    }

    /**
     * Because transactionId is cleared too, a later verifyPayment needs a token or an explicit
     * transaction id.
     */
    fun reset() {
        _loading.value = false
        _state.value = PaymentStatus2.IDLE
        _error.value = null
        _paymentUrl.value = null
        _result.value = null
        transactionId = null
    }

    /**
     * Changes only the message; state stays as it is.
     */
    fun setErrorMessage(message: String?) {
        _error.value = message
    }

    /**
     * Unlike verifyPayment, this also accepts in-progress words as PENDING, and an unknown or null
     * status keeps the current state while still clearing loading. A success word keeps it too:
     * only verifyPayment makes a payment SUCCESS.
     */
    fun applyCallbackStatus(rawStatus: String?) {
        // A null status becomes "" and falls to the else branch. " Cancelled " becomes "cancelled"
        // and maps to CANCELLED.
        val normalized = rawStatus?.trim()?.lowercase().orEmpty()
        logMessage("zaincash_callback_apply raw=$rawStatus normalized=$normalized")
        _state.value =
            when (normalized) {
                "success", "completed", "captured", "1", "ok", "done", "paid", "true", "succeeded", "approved" ->
                    _state.value
                "expired", "failed", "failure", "unpaid", "rejected", "error", "-1", "false", "declined", "not_paid", "invalid" ->
                    PaymentStatus2.FAILED
                "cancel", "cancelled", "canceled", "aborted", "voided", "user_cancelled", "user_canceled" ->
                    PaymentStatus2.CANCELLED
                "awaiting_confirmation", "pending", "created", "waiting", "initiated", "inprogress", "in_progress", "processing" ->
                    PaymentStatus2.PENDING
                else -> _state.value
            }
        _loading.value = false
    }

    /**
     * Returns the first non-blank string among the keys in this order. A value that is not a
     * string, such as a numeric id, is skipped.
     */
    private fun extractTransactionId(data: Map<String, Any?>): String? {
        (data["transactionId"] as? String)?.takeIf { it.isNotBlank() }?.let { return it }
        (data["transaction_id"] as? String)?.takeIf { it.isNotBlank() }?.let { return it }
        (data["gatewayTransactionId"] as? String)?.takeIf { it.isNotBlank() }?.let { return it }
        (data["id"] as? String)?.takeIf { it.isNotBlank() }?.let { return it }
        return null
    }

    private fun extractOrderId(data: Map<String, Any?>): String? {
        (data["orderId"] as? String)?.takeIf { it.isNotBlank() }?.let { return it }
        (data["orderid"] as? String)?.takeIf { it.isNotBlank() }?.let { return it }
        (data["externalReferenceId"] as? String)?.takeIf { it.isNotBlank() }?.let { return it }
        (data["external_reference_id"] as? String)?.takeIf { it.isNotBlank() }?.let { return it }
        return null
    }

    /**
     * Only Int, Long, Double and numeric String values are read, and any fraction is dropped:
     * 250.9 gives 250 and "1000.5" gives 1000. Other types give null.
     */
    private fun extractAmount(data: Map<String, Any?>): Int? {
        return when (val value = data["amount"]) {
            is Int -> value
            is Long -> value.toInt()
            is Double -> value.toInt()
            is String -> value.toDoubleOrNull()?.toInt()
            else -> null
        }
    }

    private fun extractBalance(data: Map<String, Any?>): Double? {
        // newBalance wins whenever it is non-null. If it holds an unparseable string such as
        // "abc", the result is null and walletBalance is not consulted.
        val raw = data["newBalance"] ?: data["walletBalance"]
        return when (raw) {
            is Number -> raw.toDouble()
            is String -> raw.toDoubleOrNull()
            else -> null
        }
    }

    /**
     * The first non-blank string among error, message and due becomes the result's message.
     */
    private fun extractError(data: Map<String, Any?>): String? {
        (data["error"] as? String)?.takeIf { it.isNotBlank() }?.let { return it }
        (data["message"] as? String)?.takeIf { it.isNotBlank() }?.let { return it }
        (data["due"] as? String)?.takeIf { it.isNotBlank() }?.let { return it }
        return null
    }

    /**
     * These keys accept any non-empty string, including whitespace only. "  " is returned here and
     * later normalizes to "", which verifyPayment treats as PENDING.
     */
    private fun extractStatus(data: Map<String, Any?>): String {
        (data["status"] as? String)?.takeIf { it.isNotEmpty() }?.let { return it }
        (data["paymentStatus"] as? String)?.takeIf { it.isNotEmpty() }?.let { return it }
        (data["transactionStatus"] as? String)?.takeIf { it.isNotEmpty() }?.let { return it }
        (data["operationStatus"] as? String)?.takeIf { it.isNotEmpty() }?.let { return it }
        // Fallback when no status key is set. For an Int, only 1 means success, so 0 or 2 give
        // "failed". An unrecognized string or another type falls through to "pending".
        when (val success = data["success"]) {
            is Boolean -> return if (success) "success" else "failed"
            is Int -> return if (success == 1) "success" else "failed"
            is String -> {
                val normalized = success.trim().lowercase()
                if (normalized in
                    setOf(
                        "true",
                        "1",
                        "yes",
                        "ok",
                    )
                ) {
                    return "success"
                }
                if (normalized in
                    setOf(
                        "false",
                        "0",
                        "no",
                    )
                ) {
                    return "failed"
                }
            }
        }
        // With no usable status or success flag, the payment is reported as still pending.
        return "pending"
    }

    /**
     * For Firebase function errors, a message in details is preferred, then the exception message,
     * with the cause appended when it differs. Example: details {"message": "Invalid token"} with
     * cause "timeout" gives "Invalid token: timeout".
     */
    private fun describeError(error: Exception): String {
        val base = error.message ?: "Unknown error"
        if (error is FirebaseFunctionsException) {
            val serverMessage =
                when (val body = error.details) {
                    is String -> body.takeIf { it.isNotBlank() }
                    is Map<*, *> -> (body["message"] as? String)?.takeIf { it.isNotBlank() }
                        ?: (body["error"] as? String)?.takeIf { it.isNotBlank() }
                    else -> null
                }
            val cause = error.cause?.localizedMessage?.trim().orEmpty()
            // base already falls back to "Unknown error", so primary is never null.
            val primary = serverMessage ?: error.message ?: base
            return if (cause.isNotEmpty() && !primary.equals(cause, ignoreCase = true)) {
                "$primary: $cause"
            } else {
                primary
            }
        }
        // Every other exception uses its localized message.
        return error.localizedMessage ?: "Unknown error"
    }

    private fun logMessage(message: String) {
        // runCatching keeps a throwing Log call from breaking the payment flow; all three helpers
        // share the PAYMENT_PARITY tag.
        runCatching { Log.i("PAYMENT_PARITY", message) }
    }

    private fun logError(message: String) {
        runCatching { Log.e("PAYMENT_PARITY", message) }
    }

    private fun logWarn(message: String) {
        runCatching { Log.w("PAYMENT_PARITY", message) }
    }
}
