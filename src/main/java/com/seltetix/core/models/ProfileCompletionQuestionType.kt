/*
 * Lists the input kinds a profile-completion question can take.
 */
package com.seltetix.core.models

enum class ProfileCompletionQuestionType {
    single_select,
    multi_select,
    city_select,
    number,
}
