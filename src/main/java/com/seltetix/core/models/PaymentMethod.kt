package com.seltetix.core.models

import com.google.firebase.firestore.IgnoreExtraProperties
import com.google.firebase.firestore.PropertyName

/**
 * Every field defaults so instances build without arguments; last4, expiryDate and walletBalance
 * stay null unless set.
 */
@IgnoreExtraProperties
data class PaymentMethod(
    val id: String = "",
    val type: PaymentType = PaymentType.cash,
    val name: String = "",
    val icon: String = "",
    val last4: String? = null,
    val expiryDate: String? = null,
    @get:PropertyName("isDefault") @field:PropertyName("isDefault")
    val isDefault: Boolean = false,
    val walletBalance: Double? = null
) {
    /** A method of [type] shown under [label2], its name (a TopBox order's payment, PaymentSubmitHandler). */
    constructor(type: PaymentType, label2: String) : this(type = type, name = label2)
}
