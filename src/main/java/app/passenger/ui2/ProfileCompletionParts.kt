package app.passenger.ui2

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.payment.getPlaceholderText
import app.payment.getQuestionTitle
import app.ride.UserRepository
import com.seltetix.core.models.ProfileCompletionQuestion
import com.seltetix.core.models.ProfileCompletionResponse
import com.seltetix.core.models.User
import com.toptaxi.passenger.R
import kotlinx.coroutines.CoroutineScope

/* The profile-completion models read through getters, as ProfileCompletionLoader calls them. */
fun User.getProfileCompletionResponses(): List<ProfileCompletionResponse> = profileCompletionResponses
fun User.getProfileCompletionRewardGranted(): Boolean = profileCompletionRewardGranted
fun User.getPreferredRideCategoryId(): String? = preferredRideCategoryId
fun User.getRidePriorities(): List<String> = ridePriorities
fun User.getCity(): String = city
fun User.getAge(): Int? = age
fun ProfileCompletionResponse.getQuestionKey(): String = questionKey
fun ProfileCompletionResponse.getQuestionId(): String = questionId
fun ProfileCompletionResponse.getAnswers(): List<String> = answers
fun ProfileCompletionQuestion.getKey(): String = key

/** getUser for a user id that may be missing (none is found then). */
suspend fun UserRepository.getUser(userId: String?): User? = userId?.let { getUser(it) }

/** A question's answer into the answers by question key (kind 1: the completion list's). */
class QuestionAnswerHandler(
    private val kind: Int,
    private val answers: MutableState<Map<String, List<String>>>,
    private val question: ProfileCompletionQuestion,
) : (List<String>) -> Unit {
    override fun invoke(values: List<String>) {
        answers.value = answers.value + (question.key to values)
    }
}

/**
 * Saves the completed profile: the responses and the profile fields they answer, the profile
 * marked complete (the completion reward follows from it on the server); a failure shows in
 * [errorState].
 */
class SaveProfileCompletionCoroutine(
    private val repository: UserRepository,
    private val userId: String,
    private val responses: List<ProfileCompletionResponse>,
    private val ridePriorities: List<String>,
    private val preferredRideType: String?,
    private val city: String,
    private val age: Int?,
    private val context: Context,
    private val onSubmitted: () -> Unit,
    private val errorState: MutableState<String?>,
    private val loadingState: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val data = mutableMapOf<String, Any?>(
                "profileCompletionResponses" to responses.map {
                    mapOf(
                        "questionId" to it.questionId, "questionKey" to it.questionKey, "questionTitle" to it.questionTitle,
                        "questionType" to it.questionType.name, "answers" to it.answers, "answerLabels" to it.answerLabels,
                    )
                },
                "ridePriorities" to ridePriorities,
                "isProfileCompleted" to true,
            )
            if (preferredRideType != null) data["preferredRideCategoryId"] = preferredRideType
            if (city.isNotBlank()) data["city"] = city
            if (age != null) data["age"] = age
            repository.setUserData(userId, data)
            onSubmitted()
        } catch (e: Exception) {
            errorState.value = e.localizedMessage ?: context.getString(R.string.passenger_profile_completion_save_failed)
        } finally {
            loadingState.value = false
        }
    }
}

/** The age question's field: the picked birth date, or the question's placeholder. */
@Composable
fun AgeFieldContent(ageText: String, question: ProfileCompletionQuestion, arabic: Boolean) {
    Column(Modifier.padding(16.dp)) {
        Text(getQuestionTitle(question, arabic), color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.labelMedium)
        Text(ageText.ifBlank { getPlaceholderText(question, arabic) }, style = MaterialTheme.typography.bodyLarge)
    }
}

/** The saved-location name field's label. */
object SavedLocationComposables {
    val nameLabel: @Composable () -> Unit = { Text(stringResource(R.string.passenger_saved_locations_title_label)) }
}
