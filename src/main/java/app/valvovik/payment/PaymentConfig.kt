package app.valvovik.payment

/**
 * The app's payment settings; callbackResolver tells which gateway a deep link returns from.
 */
class PaymentConfig(val callbackResolver: PaymentCallbackResolver) {
    companion object {
        // The schemes of the redirect URLs handed to the gateways, which the manifest's intent
        // filter admits.
        val instance = PaymentConfig(PaymentCallbackResolver(setOf("exampleapp", "rideapp")))
    }
}
