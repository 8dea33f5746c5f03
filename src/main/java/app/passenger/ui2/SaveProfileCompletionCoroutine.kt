/*
 * Builds one update map from the profile completion answers and settings, writes it for the user
 * through repository.setUserData, then reports the outcome on the UI. Success shows a short toast
 * and calls onSaved, while failure puts a message in errorMessage. isSaving is cleared in either
 * case, so a saving flag set before the call is released whether or not the write succeeds.
 */
package app.passenger.ui2

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import app.ride.UserRepository
import com.seltetix.core.models.ProfileCompletionResponse
import com.toptaxi.passenger.R

suspend fun saveProfileCompletion(
    repository: UserRepository,
    userId: String,
    responses: ArrayList<ProfileCompletionResponse>,
    ridePriorities: List<String>,
    preferredCategoryId: String?,
    city: String,
    age: Int?,
    context: Context,
    onSaved: () -> Unit,
    errorMessage: MutableState<String?>,
    isSaving: MutableState<Boolean>
) {
    // runCatching turns any exception from building the map or from setUserData into a failed
    // Result instead of letting it escape.
    val result = runCatching {
        // Each response becomes a plain map of strings and lists, with questionType stored by its
        // name.
        val responseUpdates = responses.map { r ->
            mutableMapOf(
                "questionId" to r.questionId,
                "questionKey" to r.questionKey,
                "questionTitle" to r.questionTitle,
                "questionType" to r.questionType.name,
                "answers" to r.answers,
                "answerLabels" to r.answerLabels
            )
        }
        val data = mutableMapOf<String, Any?>(
            "profileCompletionResponses" to responseUpdates,
            "ridePriorities" to ridePriorities,
            "isProfileCompleted" to true
        )
        // Optional values are added only when present: a null category, a blank city such as "  "
        // or a null age leaves its key out of the map.
        if (preferredCategoryId != null) data["preferredRideCategoryId"] = preferredCategoryId
        if (city.isNotBlank()) data["city"] = city
        if (age != null) data["age"] = age
        repository.setUserData(userId, data)
    }
    result.onSuccess {
        Toast.makeText(context, context.getString(R.string.passenger_profile_completion_saved), Toast.LENGTH_SHORT).show()
        onSaved()
    }
    // Falls back to the resource text when the exception has no localized message.
    result.onFailure { e ->
        errorMessage.value = e.localizedMessage ?: context.getString(R.string.passenger_profile_completion_save_failed)
    }
    // Runs after both branches, so the saving flag ends false after success and after failure.
    isSaving.value = false
}
