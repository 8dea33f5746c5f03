/*
 * Holds one selectable answer for a question, with an optional Arabic label.
 */
package com.seltetix.core.models

import com.google.firebase.firestore.IgnoreExtraProperties

@IgnoreExtraProperties
data class ProfileCompletionQuestionOption(
    val id: String = "",
    val label: String = "",
    val labelAr: String? = null,
)
