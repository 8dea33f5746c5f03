/*
 * Holds one profile-completion question read from Firestore, with optional Arabic text, choice
 * options and numeric bounds.
 */
package com.seltetix.core.models

import com.google.firebase.firestore.IgnoreExtraProperties

/**
 * Giving every property a default gives Firestore a no-argument constructor, and stored fields
 * with no matching property are skipped.
 */
@IgnoreExtraProperties
data class ProfileCompletionQuestion(
    val id: String = "",
    val key: String = "",
    val type: ProfileCompletionQuestionType = ProfileCompletionQuestionType.single_select,
    val title: String = "",
    val titleAr: String? = null,
    val placeholder: String? = null,
    val placeholderAr: String? = null,
    val required: Boolean = true,
    val options: List<ProfileCompletionQuestionOption> = emptyList(),
    val minValue: Int? = null,
    val maxValue: Int? = null,
)
