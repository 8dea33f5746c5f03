/*
 * Loads a user, the profile reward configuration and the profile-completion questions, then either
 * signals completion or fills Compose state for the question form. invoke drives the loading and
 * error states it is given: loading goes true before the fetches and back to false at the end, and
 * an exception thrown by the fetches becomes the error message. When the user counts as done,
 * onCompleted runs and the question states are left unchanged. Otherwise the config, the questions
 * and a per-question map of prefilled answers are published.
 */
package app.passenger.ui2

import android.content.Context
import androidx.compose.runtime.MutableState
import app.ride.FetchUserUseCase
import app.ride.PassengerProfileRewardConfig
import app.ride.ProfileQuestionLoader
import app.ride.UserRepository
import com.seltetix.core.models.ProfileCompletionQuestion
import com.toptaxi.passenger.R

class ProfileCompletionLoader(
    private val userId: String?,
    private val context: Context,
    private val loadingState: MutableState<Boolean>,
    private val errorState: MutableState<String?>,
    private val userRepository: UserRepository,
    private val profileRepository: FetchUserUseCase,
    private val questionRepository: ProfileQuestionLoader,
    private val onCompleted: () -> Unit,
    private val responsesState: MutableState<PassengerProfileRewardConfig?>,
    private val questionsState: MutableState<List<ProfileCompletionQuestion>>,
    private val answersByQuestionState: MutableState<Map<String, List<Any>>>
) {
    suspend operator fun invoke() {
        // Without a user id nothing is fetched. Loading is cleared and the missing-user message is
        // shown.
        if (userId == null) {
            loadingState.value = false
            errorState.value = context.getString(R.string.passenger_profile_completion_missing_user)
            return
        }
        loadingState.value = true
        errorState.value = null
        // The three fetches run one after another inside a single runCatching, so a failure in any
        // of them discards all results and goes to onFailure.
        val result = runCatching {
            val user = userRepository.getUser(userId)
            Triple(user, profileRepository(), questionRepository.loadQuestions())
        }
        result.onSuccess { (user, config, questions) ->
            if (user?.isProfileCompleted() == true) {
                loadingState.value = false
                onCompleted()
                return@onSuccess
            }
            // Counts as complete when every required question has a non-empty answer from a
            // response whose key matches; the response's id is used when its key is blank.
            // Optional questions are ignored. With two required questions and only one answered,
            // the form stays open.
            if (user?.getProfileCompletionResponses() != null && user.getProfileCompletionResponses().isNotEmpty() &&
                questions.all { question ->
                    !question.required || user.getProfileCompletionResponses().any { response ->
                        response.getQuestionKey().ifBlank { response.getQuestionId() } == question.getKey() &&
                            response.getAnswers().isNotEmpty()
                    }
                }
            ) {
                loadingState.value = false
                onCompleted()
                return@onSuccess
            }
            // A granted reward also skips the form, even if answers are missing.
            if (user?.getProfileCompletionRewardGranted() == true) {
                loadingState.value = false
                onCompleted()
                return@onSuccess
            }
            responsesState.value = config
            questionsState.value = questions
            // Answers are keyed the same way as in the completeness check. Entries with a blank
            // key, or with no answers, are skipped, and a later response with the same key
            // overwrites an earlier one.
            val savedAnswers = mutableMapOf<String, List<Any>>()
            user?.getProfileCompletionResponses()?.forEach { response ->
                val key = response.getQuestionKey().ifBlank { response.getQuestionId() }
                if (key.isNotBlank() && response.getAnswers().isNotEmpty()) {
                    savedAnswers[key] = response.getAnswers()
                }
            }
            // Profile fields fill only keys the saved responses lack, so an explicit answer takes
            // priority. Age is stored as text, so 34 becomes "34".
            if ("preferred_ride_type" !in savedAnswers) {
                user?.getPreferredRideCategoryId()?.takeIf { it.isNotBlank() }?.let {
                    savedAnswers["preferred_ride_type"] = listOf(it)
                }
            }
            if ("ride_priorities" !in savedAnswers && !user?.getRidePriorities().isNullOrEmpty()) {
                savedAnswers["ride_priorities"] = user?.getRidePriorities() ?: emptyList()
            }
            if ("city" !in savedAnswers) {
                user?.getCity()?.takeIf { it.isNotBlank() }?.let {
                    savedAnswers["city"] = listOf(it)
                }
            }
            if ("age" !in savedAnswers) {
                val age = user?.getAge()
                if (age != null) {
                    savedAnswers["age"] = listOf(age.toString())
                }
            }
            // The map has exactly one entry per question key, empty when nothing was saved. Saved
            // answers whose keys match no question are dropped.
            answersByQuestionState.value = questions.associate { question ->
                question.getKey() to (savedAnswers[question.getKey()] ?: emptyList())
            }
        }.onFailure { error ->
            errorState.value = error.localizedMessage ?: context.getString(R.string.passenger_profile_completion_load_failed)
        }
        // Runs after both success and failure, so loading is cleared even after onCompleted has
        // run.
        loadingState.value = false
    }
}
