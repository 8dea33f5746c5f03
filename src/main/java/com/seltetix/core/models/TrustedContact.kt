package com.seltetix.core.models

import com.google.firebase.firestore.IgnoreExtraProperties

/**
 * email and relationship stay null unless given.
 */
@IgnoreExtraProperties
data class TrustedContact(
    val id: String = "",
    val name: String = "",
    val phone: String = "",
    val email: String? = null,
    val relationship: String? = null
)
