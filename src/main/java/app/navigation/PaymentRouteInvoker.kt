package app.navigation

import android.net.Uri
import app.router.NavigationDispatcher
import app.router.NavigationHost
import java.util.UUID

class PaymentRouteInvoker(
    private val navigator: NavigationHost,
    private val kind: Int
) : Function2<Any?, Any?, Any> {
    override fun invoke(p1: Any?, p2: Any?): Any {
        when (kind) {
            0 -> {
                val verificationId = p1 as String
                val phoneNumber = p2 as String
                val encodedPhone = Uri.encode(phoneNumber)
                val safeVerificationId = if (verificationId.isBlank()) "pending" else verificationId
                val encodedVerificationId = Uri.encode(safeVerificationId)
                NavigationDispatcher.navigateTo(navigator, "otp/" + encodedVerificationId + "/" + encodedPhone, null, 6)
                return Unit
            }
            1 -> {
                val amount = p1 as Double?
                val promoNote = p2 as String?
                val amountPart = amount?.toLong()?.toString() ?: "0"
                val notePart = promoNote ?: "none"
                NavigationDispatcher.navigateTo(navigator, "addMoney/" + amountPart + "/" + notePart, null, 6)
                return Unit
            }
            else -> {
                val amount = p1 as Double
                val kindName = p2 as String
                val reference = UUID.randomUUID().toString()
                when (kindName) {
                    "valvovik" -> NavigationDispatcher.navigateTo(navigator, "valvovikPayment/$amount/rider", null, 6)
                    "zaincash" -> NavigationDispatcher.navigateTo(navigator, "zainCashPayment/$amount/$reference", null, 6)
                    "fib" -> NavigationDispatcher.navigateTo(navigator, "fibPayment/$amount/$reference", null, 6)
                    "qicard" -> NavigationDispatcher.navigateTo(navigator, "qiCardPayment/$amount/$reference", null, 6)
                    "areeba" -> NavigationDispatcher.navigateTo(navigator, "areebaPayment/$amount/$reference", null, 6)
                }
                return Unit
            }
        }
    }
}
