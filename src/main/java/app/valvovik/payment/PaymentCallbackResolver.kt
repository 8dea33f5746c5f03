package app.valvovik.payment

import android.net.Uri
import app.main.PaymentMethod

/**
 * Maps a gateway's redirect back into the app to the payment it settles. The first label of the
 * host names the gateway and whether the user came back from paying or cancelling, as in
 * exampleapp://fib-callback.example, rideapp://qicard-callback and rideapp://qicard-cancel.
 */
class PaymentCallbackResolver(private val schemes: Set<String>) {
    private val targets = mapOf(
        "fib-callback" to PaymentMethod.FIB,
        "fib-cancel" to PaymentMethod.FIBCANCEL,
        "areeba-callback" to PaymentMethod.BNPL,
        "areeba-cancel" to PaymentMethod.BNPLCANCEL,
        "qicard-callback" to PaymentMethod.QICARD,
        "qicard-cancel" to PaymentMethod.QICARDCANCEL,
        "zaincash-callback" to PaymentMethod.ZAINCASH,
        "zaincash-cancel" to PaymentMethod.ZAINCASHCANCEL
    )

    /**
     * Returns null for any other scheme or host, so the link is left to other handlers.
     */
    fun resolve(uri: Uri): PaymentMethod? {
        if (uri.scheme?.lowercase() !in schemes) return null
        return targets[uri.host?.lowercase()?.substringBefore('.')]
    }
}
