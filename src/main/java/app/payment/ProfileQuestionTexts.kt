package app.payment

import com.seltetix.core.models.ProfileCompletionQuestion
import com.seltetix.core.models.ProfileCompletionQuestionOption

/*
 * The profile-completion texts in the app's language: the Arabic text where [arabic] is set and
 * the question has one, else the stored text. The questions' own default set carries both.
 */

fun getQuestionTitle(question: ProfileCompletionQuestion, arabic: Boolean): String =
    question.titleAr?.takeIf { arabic && it.isNotBlank() } ?: question.title

/** A placeholder, else the title, so a blank answer always shows what is asked. */
fun getPlaceholderText(question: ProfileCompletionQuestion, arabic: Boolean): String =
    (if (arabic) question.placeholderAr?.takeIf { it.isNotBlank() } else null)
        ?: question.placeholder?.takeIf { it.isNotBlank() }
        ?: getQuestionTitle(question, arabic)

fun getOptionLabel(option: ProfileCompletionQuestionOption, arabic: Boolean): String =
    option.labelAr?.takeIf { arabic && it.isNotBlank() } ?: option.label

@JvmName("questionTitle")
fun ProfileCompletionQuestion.getQuestionTitle(arabic: Boolean): String = getQuestionTitle(this, arabic)

@JvmName("optionLabel")
fun ProfileCompletionQuestionOption.getOptionLabel(arabic: Boolean): String = getOptionLabel(this, arabic)
