/*
 * Builds navigation routes from two untyped arguments, choosing the route by kind. Kind 0 opens
 * phone verification (OTP), kind 1 opens add money, and anything else opens a payment-provider
 * screen.
 */
package app.navigation

import android.net.Uri
import androidx.navigation.NavHostController
import java.util.UUID

class PaymentRouteInvoker(
    private val navigator: NavHostController,
    private val kind: Int
) : Function2<Any?, Any?, Any> {
    override fun invoke(p1: Any?, p2: Any?): Any {
        when (kind) {
            0 -> {
                val verificationId = p1 as String
                val phoneNumber = p2 as String
                val encodedPhone = Uri.encode(phoneNumber)
                // A blank id becomes "pending" so the path segment is never empty; ("", "+964
                // 770") gives "otp/pending/%2B964%20770".
                val safeVerificationId = if (verificationId.isBlank()) "pending" else verificationId
                val encodedVerificationId = Uri.encode(safeVerificationId)
                navigator.navigate("otp/" + encodedVerificationId + "/" + encodedPhone)
                return Unit
            }
            1 -> {
                val amount = p1 as Double?
                val promoNote = p2 as String?
                val amountPart = amount?.toLong()?.toString() ?: "0"
                val notePart = promoNote ?: "none"
                navigator.navigate("addMoney/" + amountPart + "/" + notePart)
                return Unit
            }
            else -> {
                val amount = p1 as Double
                val kindName = p2 as String
                val reference = UUID.randomUUID().toString()
                // An unmatched kindName navigates nowhere. Each call draws a new UUID reference,
                // while valvovik uses the fixed segment rider; an amount of 5000.0 prints as
                // 5000.0.
                when (kindName) {
                    "valvovik" -> navigator.navigate("valvovikPayment/$amount/rider")
                    "zaincash" -> navigator.navigate("zainCashPayment/$amount/$reference")
                    "fib" -> navigator.navigate("fibPayment/$amount/$reference")
                    "qicard" -> navigator.navigate("qiCardPayment/$amount/$reference")
                    "areeba" -> navigator.navigate("areebaPayment/$amount/$reference")
                }
                return Unit
            }
        }
    }
}
