package com.seltetix.core.models

import com.google.firebase.firestore.v_2

/**
 * Every field defaults so instances build without arguments; last4, expiryDate and walletBalance
 * stay null unless set.
 */
@v_2
data class PaymentMethod(
    val id: String = "",
    val type: PaymentType = PaymentType.cash,
    val name: String = "",
    val icon: String = "",
    val last4: String? = null,
    val expiryDate: String? = null,
    val isDefault: Boolean = false,
    val walletBalance: Double? = null
)
