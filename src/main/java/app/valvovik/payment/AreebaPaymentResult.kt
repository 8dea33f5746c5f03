/*
 * Holds the outcome of one payment attempt as read from the gateway's reply.
 */
package app.valvovik.payment

data class AreebaPaymentResult(
    val success: Boolean,
    val paymentId: String?,
    val status: String?,
    val authCode: String?,
    val transactionId: String?,
    val error: String?
)
