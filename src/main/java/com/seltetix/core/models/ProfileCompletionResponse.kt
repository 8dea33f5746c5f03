/*
 * Holds one answered profile-completion question for Firestore mapping; defaults give a
 * no-argument constructor, and stored fields not declared here are ignored.
 */
package com.seltetix.core.models

import com.google.firebase.firestore.IgnoreExtraProperties

@IgnoreExtraProperties
data class ProfileCompletionResponse(
    val questionId: String = "",
    val questionKey: String = "",
    val questionTitle: String = "",
    val questionType: ProfileCompletionQuestionType = ProfileCompletionQuestionType.single_select,
    val answers: List<String> = emptyList(),
    val answerLabels: List<String> = emptyList()
)
