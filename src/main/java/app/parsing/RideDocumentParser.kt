package app.parsing

import com.seltetix.core.models.DriverWorld
import com.seltetix.core.models.PaymentMethod
import com.seltetix.core.models.PaymentType
import java.util.Locale

/** Reads ride, driver and payment fields from raw document maps. */
object RideDocumentParser {

    @JvmStatic
    fun parseDriverWorld(raw: Any?): DriverWorld? {
        // Unlike driver status, underscores are kept here. "AIRPORT_TAXI" maps to airport, but
        // "airport taxi" gives null.
        return when (raw?.toString()?.trim()?.lowercase(Locale.ROOT)) {
            "taxi" -> DriverWorld.taxi
            "airport", "airport_taxi" -> DriverWorld.airport
            "delivery" -> DriverWorld.delivery
            "tuktuk", "tuk_tuk" -> DriverWorld.tuktuk
            "kia" -> DriverWorld.kia
            "cargo", "shipping" -> DriverWorld.shipping
            "crane" -> DriverWorld.crane
            "lifting" -> DriverWorld.lifting
            "delivery" -> DriverWorld.delivery
            else -> null
        }
    }

    @JvmStatic

    fun toLowerWithLocale(composer: Locale, i: String, trim: String, locale: Locale, composerValue: String): String {
        // Lowercases with the passed locale rather than the device default; under a Turkish locale
        // "I" becomes dotless "ı".
        return trim.lowercase(locale)
    }


    /**
     * Builds a PaymentMethod from a loosely typed map. Returns null when obj is not a map or when
     * its type is missing or unrecognized. Every other field falls back to a default.
     */
    @JvmStatic
    fun toPaymentMethod(obj: Any?): PaymentMethod? {
        val map = obj as? Map<*, *> ?: return null
        val typeValue = map["type"]
        var paymentType: PaymentType? = null
        val trimmedType = if (typeValue != null) typeValue.toString().trim() else null
        if (trimmedType != null) {
            // Underscores and hyphens are removed before matching, so "credit_card", "Credit-Card"
            // and " CREDITCARD " all reach "creditcard".
            val compactType = trimmedType.replace("_", "", false).replace("-", "", false)
            val locale = Locale.ROOT
            val lowerCase = RideDocumentParser.toLowerWithLocale(locale, "ROOT", compactType, locale, "toLowerCase(...)")
            paymentType = when (lowerCase) {
                "card", "creditcard", "credit" -> PaymentType.creditCard
                "cash" -> PaymentType.cash
                "wallet" -> PaymentType.wallet
                "areeba" -> PaymentType.areeba
                "debitcard", "debit" -> PaymentType.debitCard
                "qicard", "qi" -> PaymentType.qiCard
                "fibcard", "fib" -> PaymentType.fibCard
                "zaincash" -> PaymentType.zainCash
                "simulator" -> PaymentType.simulator
                else -> null
            }
        }
        if (paymentType == null) {
            return null
        }
        val id = map["id"] as? String ?: ""
        // Without a name, the enum constant's name is used instead, e.g. "cash".
        val name = map["name"] as? String ?: paymentType.name
        val icon = map["icon"] as? String ?: ""
        val last4 = map["last4"] as? String
        val expiryDate = map["expiryDate"] as? String
        // "default" is only consulted when "isDefault" is not a boolean
        val isDefault = map["isDefault"] as? Boolean ?: (map["default"] as? Boolean ?: false)
        // Any Number is accepted, including Int. Non-numeric values such as strings give null.
        val walletBalance = map["walletBalance"]
        return PaymentMethod(
            id, paymentType, name, icon, last4, expiryDate, isDefault,
            if (walletBalance is Number) walletBalance.toDouble() else null
        )
    }
}
