/*
 * Holds one verification outcome, keeping the gateway's raw status string.
 */
package app.valvovik.payment

data class ValvovikPaymentResult(
    val status: String,
    val paymentId: String?,
    val amountIQD: Int?,
    val gatewayMessage: String?
)
