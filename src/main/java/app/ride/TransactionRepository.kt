/*
 * Loads a user's most recent transactions from Firestore and maps each raw document onto the
 * Transaction model. Loose field values are normalised along the way: dates, payment types and
 * transaction types accept several spellings and representations. Unrecognised or missing values
 * fall back to defaults rather than failing. Documents that still throw during mapping are logged
 * and left out of the result.
 */
package app.ride

import app.firebase.FirestoreProvider
import android.util.Log
import com.google.firebase.Timestamp
import com.google.firebase.firestore.Query
import com.google.firebase.firestore.Source
import com.seltetix.core.models.PaymentMethod
import com.seltetix.core.models.PaymentType
import com.seltetix.core.models.Transaction
import com.seltetix.core.models.TransactionType
import java.util.Date
import kotlinx.coroutines.tasks.await

class TransactionRepository {

    /**
     * Numbers are read as epoch milliseconds. Numeric strings are parsed as doubles and truncated,
     * so "1500.7" gives Date(1500). Any other value, or null, becomes the current time, so an
     * unreadable createdAt shows up as the moment of fetching.
     */
    private fun parseDate(value: Any?): Date = when (value) {
        is Timestamp -> value.toDate()
        is Date -> value
        is Number -> Date(value.toLong())
        is String -> value.toDoubleOrNull()?.let { Date(it.toLong()) } ?: Date()
        else -> Date()
    }

    /**
     * Returns null when the field is absent or is not a map.
     */
    private fun parsePaymentMethod(value: Any?): PaymentMethod? {
        val map = value as? Map<*, *> ?: return null
        // Matching happens after trimming and lowercasing, so " Zain Cash " maps to zainCash. A
        // missing or unknown type falls back to wallet.
        val typeStr = map["type"]?.toString()?.let { it.trim().lowercase() }
        val type = when (typeStr) {
            "zain cash", "zaincash", "zain_cash" -> PaymentType.zainCash
            "fib", "fib card", "fibcard", "fib_card" -> PaymentType.fibCard
            "qi card", "qicard", "qi_card" -> PaymentType.qiCard
            "credit card", "creditcard", "credit_card" -> PaymentType.creditCard
            "debit card", "debitcard", "debit_card" -> PaymentType.debitCard
            "cash" -> PaymentType.cash
            "wallet" -> PaymentType.wallet
            "simulator" -> PaymentType.simulator
            "areeba" -> PaymentType.areeba
            else -> PaymentType.wallet
        }
        // Absent id, name and icon become empty strings, while last4 and expiryDate stay null.
        // walletBalance accepts a number or a numeric string; anything else, including an
        // unparseable string, gives null.
        return PaymentMethod(
            id = map["id"]?.toString() ?: "",
            type = type,
            name = map["name"]?.toString() ?: "",
            icon = map["icon"]?.toString() ?: "",
            last4 = map["last4"]?.toString(),
            expiryDate = map["expiryDate"]?.toString(),
            isDefault = map["isDefault"] as? Boolean ?: false,
            walletBalance = when (val v = map["walletBalance"]) {
                is Number -> v.toDouble()
                is String -> v.toDoubleOrNull()
                else -> null
            },
        )
    }

    /**
     * A null value becomes "", which, like any unknown string, falls through to payment.
     */
    private fun parseTransactionType(value: Any?): TransactionType {
        val typeStr = value?.let { it.toString().trim().lowercase() } ?: ""
        return when {
            typeStr == "ride_earning" || typeStr == "rideearning" || typeStr == "ride earning" -> TransactionType.rideEarning
            typeStr == "payment" -> TransactionType.payment
            typeStr == "wallet_topup" || typeStr == "wallettopup" || typeStr == "wallet top up" || typeStr == "wallet topup" || typeStr == "wallet_top_up" -> TransactionType.walletTopUp
            // A bare topup is its own type, separate from the wallet_topup spellings above. Every
            // branch uses an exact comparison, so branch order does not matter.
            typeStr == "topup" || typeStr == "top_up" || typeStr == "top up" -> TransactionType.topup
            typeStr == "refund" -> TransactionType.refund
            typeStr == "wallet_withdrawal" || typeStr == "walletwithdrawal" || typeStr == "wallet withdrawal" -> TransactionType.walletWithdrawal
            // cash_out and cashout count as a plain withdrawal, not as walletWithdrawal.
            typeStr == "withdrawal" || typeStr == "cash_out" || typeStr == "cashout" -> TransactionType.withdrawal
            typeStr == "wallet_to_credit" || typeStr == "wallettocredit" || typeStr == "wallet to credit" -> TransactionType.walletToCredit
            typeStr == "commission_debt" || typeStr == "commissiondebt" || typeStr == "commission debt" -> TransactionType.commissionDebt
            typeStr == "quest_bonus" || typeStr == "questbonus" || typeStr == "quest bonus" -> TransactionType.questBonus
            typeStr == "initial_bonus" || typeStr == "initialbonus" || typeStr == "initial bonus" -> TransactionType.initialBonus
            else -> TransactionType.payment
        }
    }

    /**
     * Returns at most the 100 newest transactions, ordered by createdAt. Firestore leaves out
     * documents that lack that field. Source.DEFAULT tries the server and falls back to the local
     * cache. A failed query throws out of await to the caller.
     */
    suspend fun fetchTransactions(userId: String): List<Transaction> {
        val snapshot = (
            FirestoreProvider.db()
                .collection("users")
                .document(userId)
                .collection("transactions")
                .orderBy("createdAt", Query.Direction.DESCENDING)
                .limit(100)
                .get(Source.DEFAULT)
        ).await()

        // Failures are caught per document, so one bad record does not discard the whole list. An
        // amount that is neither a number nor a numeric string becomes 0.0.
        return snapshot.documents.mapNotNull { doc ->
            try {
                Transaction(
                    id = doc.id,
                    type = parseTransactionType(doc.get("type")),
                    amount = when (val amt = doc.get("amount")) {
                        is Number -> amt.toDouble()
                        is String -> amt.toDoubleOrNull() ?: 0.0
                        else -> 0.0
                    },
                    description = doc.getString("description") ?: "",
                    paymentMethod = parsePaymentMethod(doc.get("paymentMethod")),
                    rideId = doc.getString("rideId"),
                    gatewayTransactionId = doc.getString("gatewayTransactionId"),
                    status = doc.getString("status"),
                    createdAt = parseDate(doc.get("createdAt")),
                )
            } catch (e: Throwable) {
                // Only the document id and the exception message are logged before the record is
                // skipped.
                Log.w("TransactionRepository", "Skipping malformed transaction ${doc.id}: ${e.message}")
                null
            }
        }
    }
}
