package com.seltetix.core.models

import com.google.firebase.firestore.IgnoreExtraProperties
import java.util.Date

/**
 * A wallet or ride transaction of a user (users/{id}/transactions). createdAt defaults to the
 * moment of construction.
 */
@IgnoreExtraProperties
data class Transaction(
    val id: String = "",
    val type: TransactionType = TransactionType.payment,
    val amount: Double = 0.0,
    val description: String = "",
    val paymentMethod: PaymentMethod? = null,
    val rideId: String? = null,
    val gatewayTransactionId: String? = null,
    val status: String? = null,
    val createdAt: Date = Date()
)
