/*
 * Holds shared NavigationLambda instances for kinds 13 to 16 and records wallet top-ups in
 * Firestore. addWalletTransaction maps the payment type to a display name and builds a completed
 * Transaction. It then writes that transaction under the user's transactions collection,
 * suspending until the write finishes.
 */
package app.navigation

import app.firebase.FirestoreProvider
import app.passenger.ui2.NavigationLambda
import kotlinx.coroutines.tasks.await
import com.google.firebase.firestore.SetOptions
import com.seltetix.core.models.PaymentMethod
import com.seltetix.core.models.PaymentType
import com.seltetix.core.models.Transaction
import com.seltetix.core.models.TransactionType

object WalletTopUps {

    @JvmField
    val navigationLambda13 = NavigationLambda(13)

    @JvmField
    val navigationLambda14 = NavigationLambda(14)

    @JvmField
    val navigationLambda15 = NavigationLambda(15)

    @JvmField
    val navigationLambda16 = NavigationLambda(16)

    // Writes a completed wallet top-up transaction under users/{uid}/transactions.
    suspend fun addWalletTransaction(
        uid: String,
        amount: Double,
        reference: String?,
        paymentType: PaymentType
    ) {
        // The four listed providers get display names; any other type falls back to its enum name.
        val methodName = when (paymentType) {
            PaymentType.zainCash -> "ZainCash"
            PaymentType.fibCard -> "FIB"
            PaymentType.qiCard -> "QiCard"
            PaymentType.areeba -> "Areeba"
            else -> paymentType.name
        }
        val txn = Transaction(
            type = TransactionType.walletTopUp,
            amount = amount,
            description = "wallet_topup",
            paymentMethod = PaymentMethod(
                id = paymentType.name,
                type = paymentType,
                name = methodName,
                icon = paymentType.name
            ),
            rideId = reference,
            status = "completed"
        )
        // A blank transaction id is replaced by a fresh Firestore auto-id, and the id is copied
        // into the stored object, so the document key and its id field always match. The merge
        // option keeps fields already present in an existing document.
        val docId = txn.id.takeIf { it.isNotBlank() }
            ?: FirestoreProvider.getFirestore().collection("users").document(uid)
                .collection("transactions").document().id
        (
            FirestoreProvider.getFirestore().collection("users").document(uid)
                .collection("transactions").document(docId).set(txn.copy(id = docId), SetOptions.merge())
        ).await()
    }
}
