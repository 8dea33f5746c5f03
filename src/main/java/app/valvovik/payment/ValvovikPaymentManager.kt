/*
 * Drives one gateway payment through the backend API and publishes its progress as state flows for
 * the UI to observe. initPayment posts the amount and wallet kind, stores the returned transaction
 * id, payment id and token, and exposes the pay page URL with status PENDING. verifyPayment and
 * startPayment send those ids back to learn the outcome, map the server's status to a PaymentState
 * and publish a ValvovikPaymentResult. revokePayment cancels by the stored payment id. Because the
 * ids live in this singleton, initPayment or an outside setter of paymentId must run first, or
 * verify and revoke have no id to send.
 */
package app.valvovik.payment

import api.ApiClient
import android.util.Log
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

object ValvovikPaymentManager {
    private val api = ApiClient()

    private val _loading = MutableStateFlow(false)
    /**
     * Exposed as the mutable flow itself, so callers can write it; this object sets it true only
     * while initPayment runs.
     */
    val loading: MutableStateFlow<Boolean> get() = _loading

    private val _status = MutableStateFlow(PaymentState.IDLE)
    val status = _status.asStateFlow()
    /** The status, error, pay page and result as DeferredAction's payment reset clears them. */
    val officialStateModel: MutableStateFlow<PaymentState> get() = _status
    val errorState: MutableStateFlow<String?> get() = _error
    val payPageUrlState: MutableStateFlow<String?> get() = _payPageUrl
    val resultState: MutableStateFlow<ValvovikPaymentResult?> get() = _result

    /** The popup's payment action (DeferredAction kind 3): the stored payment verified again (guess, as RetryLoopSuspendLambda does). */
    suspend fun startPayment(): ValvovikPaymentResult? = verifyPayment(paymentId, token)

    /** The status as a pay-page callback sets it (MultiLambda kind 1). */
    val statusState: MutableStateFlow<PaymentState> get() = _status

    private val _error = MutableStateFlow<String?>(null)
    val error = _error.asStateFlow()

    private val _payPageUrl = MutableStateFlow<String?>(null)
    val payPageUrl = _payPageUrl.asStateFlow()

    private val _result = MutableStateFlow<ValvovikPaymentResult?>(null)
    val result = _result.asStateFlow()

    /**
     * Kept across calls; verifyPayment adds it to every payload whenever it is non-blank, even
     * when called with ids of another payment.
     */
    var transactionId: String? = null
    // Set from outside too: a pay-page callback carries the gateway's payment id (MultiLambda kind 1).
    var paymentId: String? = null
    var token: String? = null

    suspend fun initPayment(
        amount: Double,
        walletKind: String,
        description: String,
        email: String?
    ): String {
        // Checked before any flow changes, so a non-positive amount throws without touching
        // loading, status or error.
        if (amount <= 0) throw PaymentException("Amount must be positive")

        _loading.value = true
        _status.value = PaymentState.INITIALIZING
        _error.value = null
        _result.value = null

        try {
            val payload = mutableMapOf<String, Any>(
                "amount" to amount,
                "walletKind" to walletKind,
                "description" to description,
                "redirectUrl" to "exampleapp://valvovik-callback"
            )
            // A blank email is left out of the payload rather than sent empty.
            email?.let { if (it.isNotBlank()) payload["email"] = it }

            val response = api.post("valvovikInitPayment", payload) as Map<String, Any>

            val txId = response["transactionId"] as? String
            val payId = response["paymentId"] as? String
            val tok = response["token"] as? String
            val payUrl = response["payPageUrl"] as? String

            // All four fields are required; this exception is caught below, so a partial response
            // ends in FAILED and is rethrown like any network error.
            if (txId == null || payId == null || tok == null || payUrl == null) {
                throw PaymentException("Invalid server response from valvovikInitPayment")
            }

            transactionId = txId
            paymentId = payId
            token = tok
            _payPageUrl.value = payUrl
            _status.value = PaymentState.PENDING
            _loading.value = false

            Log.d("ValvovikManager", "init success txId=$txId paymentId=$payId")
            return txId
        } catch (e: Exception) {
            _loading.value = false
            _status.value = PaymentState.FAILED
            _error.value = e.message ?: "Initialization failed"
            Log.w("ValvovikManager", "init failed: ${e.message}")
            // Rethrown after the flows record the failure, so callers get both the exception and
            // the FAILED state.
            throw e
        }
    }

    suspend fun verifyPayment(paymentId: String?, token: String?): ValvovikPaymentResult? {
        val payload = mutableMapOf<String, String>()
        paymentId?.let { if (it.isNotBlank()) payload["paymentId"] = it }
        token?.let { if (it.isNotBlank()) payload["token"] = it }
        transactionId?.let { if (it.isNotBlank()) payload["transactionId"] = it }

        // With nothing to identify the payment, returns null and changes no state.
        if (payload.isEmpty()) return null

        try {
            val response = api.post("valvovikVerifyPayment", payload) as Map<String, Any>

            // A missing status counts as pending; matching ignores case, so "Completed" maps to
            // SUCCESS, while an unknown word such as "processing" stays PENDING.
            val statusStr = response["status"] as? String ?: "pending"
            val newStatus = when (statusStr.lowercase()) {
                "completed" -> PaymentState.SUCCESS
                "failed" -> PaymentState.FAILED
                "cancelled" -> PaymentState.CANCELLED
                else -> PaymentState.PENDING
            }
            _status.value = newStatus

            // Any numeric type is truncated, e.g. 2500.9 becomes 2500; a string or missing amount
            // gives null.
            val amount = when (val raw = response["amount"]) {
                is Int -> raw
                is Double -> raw.toInt()
                is Long -> raw.toInt()
                is Number -> raw.toInt()
                else -> null
            }

            // The result keeps the server's raw status string, while the mapped PaymentState goes
            // only to the status flow; the payment id falls back to the argument when the response
            // omits it.
            val result = ValvovikPaymentResult(
                status = statusStr,
                paymentId = response["paymentId"] as? String ?: paymentId,
                amountIQD = amount,
                gatewayMessage = response["message"] as? String
            )

            _result.value = result
            return result
        } catch (e: Exception) {
            // Returns null rather than throwing and leaves loading alone, so by return value a
            // failed call looks like an empty payload; only the error flow tells them apart.
            _error.value = e.message
            _status.value = PaymentState.FAILED
            Log.w("ValvovikManager", "verify failed: ${e.message}")
            return null
        }
    }

    suspend fun revokePayment(details: String?) {
        // Without a stored, non-blank payment id, the call returns quietly and sends nothing.
        val pId = paymentId ?: return
        if (pId.isNullOrBlank()) return

        try {
            val payload = mapOf("paymentId" to pId, "details" to details)
            api.post("valvovikRevokePayment", payload)
            // Status becomes CANCELLED only after the post succeeds; a failure is just logged and
            // leaves status and error unchanged.
            _status.value = PaymentState.CANCELLED
        } catch (e: Exception) {
            Log.w("ValvovikManager", "revoke failed: ${e.message}")
        }
    }
}
