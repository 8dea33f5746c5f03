/*
 * Validates a passenger's profile-completion answers, turns them into response records plus a few
 * extracted fields, and launches the save on the given scope. Each call reads the current
 * questions and answers states. On a missing user or any failed required question, it writes a
 * localized message to the error state and stops. Otherwise it sets loading, clears the error and
 * hands everything to SaveProfileCompletionCoroutine.
 */
package app.passenger.ui2

import android.content.Context
import androidx.compose.runtime.MutableState
import com.seltetix.core.models.ProfileCompletionQuestion
import com.seltetix.core.models.ProfileCompletionResponse
import app.payment.getOptionLabel
import app.payment.getQuestionTitle
import com.toptaxi.passenger.R
import kotlinx.coroutines.launch

class ProfileCompletionSubmitter(
    private val userId: String?,
    private val context: Context,
    private val localized: Boolean,
    private val scope: kotlinx.coroutines.CoroutineScope,
    private val errorState: MutableState<String?>,
    private val questionsState: MutableState<List<ProfileCompletionQuestion>>,
    private val answersState: MutableState<Map<String, List<String>>>,
    lazyState: androidx.compose.foundation.lazy.LazyItemScope,
    private val loadingState: MutableState<Boolean>,
    private val repository: app.ride.UserRepository,
    private val onSubmitted: () -> Unit
) : () -> Unit {
    override fun invoke() {
        val resolvedUserId = userId
        if (resolvedUserId == null) {
            errorState.value = context.getString(R.string.passenger_profile_completion_missing_user)
            return
        }
        val questions = questionsState.value
        val answers = answersState.value
        // A required question fails when it has no non-blank answer. For number questions other
        // than "age", the first answer must also parse as an Int within the inclusive min and max
        // bounds, so with min 18 and max 99 an answer of "17" or "abc" fails.
        val requiredMissing = questions.any { question ->
            if (!question.required) return@any false
            val value = answers[question.key].orEmpty().filter { it.isNotBlank() }
            when (question.type) {
                com.seltetix.core.models.ProfileCompletionQuestionType.number ->
                    if (question.key == "age") {
                        // the age answer holds a birth date, so no range check
                        value.isEmpty()
                    } else {
                        val raw = value.firstOrNull().orEmpty()
                        val numeric = raw.toIntOrNull()
                        val minValue = question.minValue
                        val maxValue = question.maxValue
                        numeric == null ||
                            (minValue != null && numeric < minValue) ||
                            (maxValue != null && numeric > maxValue)
                    }

                else -> value.isEmpty()
            }
        }
        if (requiredMissing) {
            errorState.value = context.getString(R.string.passenger_profile_completion_validation_error)
            return
        }
        val responses = questions.mapNotNull { question ->
            val values = answers[question.key].orEmpty().filter { it.isNotBlank() }
            // Questions with no non-blank answer produce no response at all.
            if (values.isEmpty()) return@mapNotNull null
            val answerLabels = when (question.type) {
                com.seltetix.core.models.ProfileCompletionQuestionType.multi_select,
                com.seltetix.core.models.ProfileCompletionQuestionType.single_select -> {
                    // Select answers hold option ids, and each one is shown by its option's label,
                    // or by the raw id when no option matches.
                    values.map { value ->
                        val option = question.options.firstOrNull { it.id == value }
                        option?.getOptionLabel(localized) ?: value
                    }
                }

                else -> values
            }
            ProfileCompletionResponse(
                questionId = question.id,
                questionKey = question.key,
                questionTitle = question.getQuestionTitle(localized),
                questionType = question.type,
                answers = values,
                answerLabels = answerLabels
            )
        }
        // A missing or blank preferred ride type becomes null, ridePriorities passes through
        // without blank filtering, and a missing city becomes an empty string.
        val preferredRideType = answers["preferred_ride_type"].orEmpty()
            .firstOrNull()
            ?.takeIf { it.isNotBlank() }
        val ridePriorities = answers["ride_priorities"].orEmpty()
        val city = answers["city"].orEmpty().firstOrNull().orEmpty()
        val birthDate = answers["age"].orEmpty().firstOrNull().orEmpty()
        // The age answer is expected as a yyyy-MM-dd birth date. The age is the difference in
        // years, less one if today's day of the year comes before the birth day of the year, so a
        // birth on day 200 thirty years back gives 29 when today is day 100.
        val age = if (birthDate.isNotEmpty()) {
            val parsed = runCatching {
                java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US).parse(birthDate)
            }.getOrNull()
            if (parsed != null) {
                val cal = java.util.Calendar.getInstance().apply { time = parsed }
                val now = java.util.Calendar.getInstance()
                var years = now.get(java.util.Calendar.YEAR) - cal.get(java.util.Calendar.YEAR)
                if (now.get(java.util.Calendar.DAY_OF_YEAR) < cal.get(java.util.Calendar.DAY_OF_YEAR)) years--
                years
            } else {
                // Text that does not parse as such a date is read as a plain number, so "34" gives
                // 34 and anything else gives null.
                birthDate.toIntOrNull()
            }
        } else {
            null
        }
        // These states are set before the launch so the UI changes at once, and the launched block
        // receives the same states.
        loadingState.value = true
        errorState.value = null
        scope.launch(block = SaveProfileCompletionCoroutine(
            repository = repository,
            userId = resolvedUserId,
            responses = responses,
            ridePriorities = ridePriorities,
            preferredRideType = preferredRideType,
            city = city,
            age = age,
            context = context,
            onSubmitted = onSubmitted,
            errorState = errorState,
            loadingState = loadingState
        ))
    }
}
