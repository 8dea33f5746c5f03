package app.valvovik.payment

import android.util.Log
import api.ApiClient
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * FIB payments, one at a time: each createPayment replaces the previous payment. The FIB app or
 * its deep-link callback settles the payment, and status follows what the gateway reports.
 */
object PaymentManager {
    private val api = ApiClient()

    private val _status = MutableStateFlow<PaymentStatus4?>(null)
    val status: StateFlow<PaymentStatus4?> = _status.asStateFlow()

    private val _error = MutableStateFlow<String?>(null)
    val error: StateFlow<String?> = _error.asStateFlow()

    private val _payment = MutableStateFlow<PaymentResponse?>(null)
    val payment: StateFlow<PaymentResponse?> = _payment.asStateFlow()

    private val _isLoading = MutableStateFlow(false)
    /** True while a payment is being created. */
    val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()

    /** The names the FIB screen (AppUiHelpers.WalletPaymentScreen) reads the flows by. */
    val paymentState: StateFlow<PaymentStatus4?> get() = status
    val statusMessage: StateFlow<String?> get() = error
    val session: StateFlow<PaymentResponse?> get() = payment

    suspend fun createPayment(
        amountIqd: Double,
        description: String,
        callbackUrl: String
    ): PaymentResponse {
        _status.value = PaymentStatus4.CREATING_PAYMENT
        _error.value = null
        _isLoading.value = true
        try {
            val response = api.post(
                "fibCreatePayment",
                mapOf(
                    "amount" to amountIqd,
                    "description" to description,
                    "callbackUrl" to callbackUrl
                )
            ) as Map<String, Any?>
            val paymentId = response["paymentId"] as? String
                ?: throw PaymentException("Invalid server response from fibCreatePayment")

            val payment = PaymentResponse(paymentId, response["paymentLink"] as? String, response["paymentCode"] as? String)
            _payment.value = payment
            _status.value = PaymentStatus4.PENDING
            log("fib_create_success paymentId=$paymentId")
            return payment
        } catch (e: Exception) {
            _status.value = PaymentStatus4.FAILED
            _error.value = e.message ?: "Payment creation failed"
            runCatching { Log.e("PAYMENT_PARITY", "fib_create_failed message=${e.message}") }
            throw e
        } finally {
            _isLoading.value = false
        }
    }

    /**
     * Returns the gateway's raw status. A status it does not name keeps the payment PENDING; a
     * failed call throws and leaves the flows as they were.
     */
    suspend fun verifyPayment(paymentId: String): String? {
        val response = api.post("fibVerifyPayment", mapOf("paymentId" to paymentId)) as Map<String, Any?>
        val status = response["status"] as? String
        _status.value = mapStatus(status) ?: PaymentStatus4.PENDING
        log("fib_verify_result status=$status paymentId=$paymentId")
        return status
    }

    /**
     * An unrecognised status keeps the current one; the id is only logged. A link saying paid is
     * the user's input and keeps the current status too: only verifyPayment makes a payment PAID.
     */
    fun applyCallback(status: String, paymentId: String?) {
        log("fib_callback_apply raw=$status paymentId=${paymentId ?: "-"}")
        _status.value = mapStatus(status)?.takeIf { it != PaymentStatus4.PAID } ?: _status.value
    }

    /** Forgets the current payment, before a new one starts. */
    fun reset() {
        _status.value = null
        _error.value = null
        _payment.value = null
    }

    private fun mapStatus(status: String?): PaymentStatus4? {
        return when (status?.trim()?.lowercase()) {
            "paid", "completed", "success", "approved", "captured", "authorized", "authorised", "deposited" -> PaymentStatus4.PAID
            "unpaid", "pending", "created", "initiated", "processing" -> PaymentStatus4.PENDING
            "failed", "failure", "declined", "rejected", "error" -> PaymentStatus4.FAILED
            "expired" -> PaymentStatus4.EXPIRED
            "cancelled", "canceled", "cancel" -> PaymentStatus4.CANCELLED
            else -> null
        }
    }

    private fun log(message: String) {
        runCatching { Log.i("PAYMENT_PARITY", message) }
    }
}
