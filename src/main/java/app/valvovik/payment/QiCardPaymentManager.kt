package app.valvovik.payment

import android.util.Log
import api.ApiClient
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * QiCard payments, one order at a time: each initPayment replaces the previous order. The user
 * pays on the gateway's checkout page, which returns through successUrl or cancelUrl.
 */
object QiCardPaymentManager {
    private val api = ApiClient()

    private val _status = MutableStateFlow<PaymentStatus?>(null)
    val status: StateFlow<PaymentStatus?> = _status.asStateFlow()

    private val _error = MutableStateFlow<String?>(null)
    val error: StateFlow<String?> = _error.asStateFlow()

    private val _payment = MutableStateFlow<QiCardPaymentResponse?>(null)
    val payment: StateFlow<QiCardPaymentResponse?> = _payment.asStateFlow()

    private val _isLoading = MutableStateFlow(false)
    /** True while an order is being started. */
    val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()

    /** The names the QiCard screen (AppUiHelpers.WalletQiCardStatusScreen) reads the flows by. */
    val paymentState: StateFlow<PaymentStatus?> get() = status
    val statusMessage: StateFlow<String?> get() = error
    val session: StateFlow<QiCardPaymentResponse?> get() = payment

    suspend fun initPayment(
        amount: Double,
        currency: String,
        description: String,
        email: String?,
        phone: String?,
        successUrl: String,
        cancelUrl: String
    ): QiCardPaymentResponse {
        _status.value = PaymentStatus.PROCESSING
        _error.value = null
        _isLoading.value = true
        try {
            val payload = mutableMapOf<String, Any>(
                "amount" to amount,
                "currency" to currency,
                "description" to description,
                "successUrl" to successUrl,
                "cancelUrl" to cancelUrl
            )
            // A null or blank email or phone is left out of the payload rather than sent empty.
            email?.let { if (it.isNotBlank()) payload["email"] = it }
            phone?.let { if (it.isNotBlank()) payload["phone"] = it }

            val response = api.post("qicardInitPayment", payload) as Map<String, Any?>
            val orderId = response["orderId"] as? String
            val checkoutUrl = response["checkoutUrl"] as? String
            if (orderId == null || checkoutUrl == null) {
                throw PaymentException("Invalid server response from qicardInitPayment")
            }

            val payment = QiCardPaymentResponse(orderId, checkoutUrl)
            _payment.value = payment
            _status.value = PaymentStatus.PENDING
            log("qicard_init_success orderId=$orderId")
            return payment
        } catch (e: Exception) {
            _status.value = PaymentStatus.FAILED
            _error.value = e.message ?: "Payment initialization failed"
            runCatching { Log.e("PAYMENT_PARITY", "qicard_init_failed message=${e.message}") }
            throw e
        } finally {
            _isLoading.value = false
        }
    }

    /**
     * Returns the gateway's raw status. A status it does not name keeps the order PENDING; a
     * failed call throws and leaves the flows as they were.
     */
    suspend fun verifyPayment(orderId: String): String? {
        val response = api.post("qicardVerifyPayment", mapOf("orderId" to orderId)) as Map<String, Any?>
        val status = response["status"] as? String
        _status.value = mapStatus(status) ?: PaymentStatus.PENDING
        log("qicard_verify_result status=$status orderId=$orderId")
        return status
    }

    /**
     * An unrecognised or null status keeps the current one; the id is only logged. A link saying
     * paid keeps it too: only verifyPayment completes an order.
     */
    fun applyCallback(status: String?, orderId: String?) {
        log("qicard_callback_apply raw=$status orderId=${orderId ?: "-"}")
        _status.value = mapStatus(status)?.takeIf { it != PaymentStatus.COMPLETED } ?: _status.value
    }

    /** Forgets the current order, before a new one starts. */
    fun reset() {
        _status.value = null
        _error.value = null
        _payment.value = null
    }

    private fun mapStatus(status: String?): PaymentStatus? {
        return when (status?.trim()?.lowercase()) {
            "completed", "success", "paid", "deposited", "approved", "captured", "authorised", "authorized" -> PaymentStatus.COMPLETED
            "pending", "initiated", "created", "unpaid" -> PaymentStatus.PENDING
            "failed", "failure", "rejected", "declined", "error" -> PaymentStatus.FAILED
            "expired" -> PaymentStatus.EXPIRED
            "canceled", "cancelled", "cancel" -> PaymentStatus.CANCELLED
            "3ds_required", "awaiting_3ds" -> PaymentStatus.AUTHENTICATING_3DS
            else -> null
        }
    }

    private fun log(message: String) {
        runCatching { Log.i("PAYMENT_PARITY", message) }
    }
}
