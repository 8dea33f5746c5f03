/*
 * Builds a submission from the current answers of the displayed page, adds it to the repository's
 * collection, and then opens the dialog. When there are no answers nothing is written, but the
 * dialog still opens. The page state must be non-null when this is called.
 */
package app.passenger.ui2

import androidx.compose.runtime.MutableState
import app.ride.DynamicPageRepository
import com.google.firebase.firestore.FieldValue
import com.seltetix.core.models.DynamicPage
import com.seltetix.core.models.User
import form.FormState
import kotlinx.coroutines.tasks.await

internal suspend fun submitPageFormLambda(
    formSubmissions: DynamicPageRepository,
    formData: FormState,
    pages: MutableState<DynamicPage?>,
    iap: MutableState<User?>,
    showDialog: MutableState<Boolean>
) {
    val page = pages.value!!
    val submittedAnswers = formData.currentState().answers
    val user = iap.value
    if (submittedAnswers.isNotEmpty()) {
        // The server fills in createdAt when it writes the record, not the device clock.
        val submission = mutableMapOf<String, Any?>(
            "pageId" to (page.id ?: ""),
            "pageTitle" to page.title,
            "createdAt" to FieldValue.serverTimestamp(),
            "formData" to submittedAnswers
        )
        if (user != null) {
            // Non-blank name parts are joined with single spaces: a first name "Ana", a blank
            // middle name and a last name "Lee" give "Ana Lee". If every part is blank, the phone
            // number is used.
            var userName = listOf(user.firstName, user.middleName, user.lastName)
                .filter { !it.isBlank() }
                .joinToString(" ")
            if (userName.isBlank()) {
                userName = user.firstName
                if (userName.isBlank()) {
                    userName = user.phoneNumber
                }
            }
            submission["userId"] = user.id
            submission["userName"] = userName
            submission["userPhone"] = user.phoneNumber
        }
        // Answers keyed by the titles of their page blocks
        val readableAnswers = LinkedHashMap<String, String>()
        for ((key, answer) in submittedAnswers) {
            // An answer is left out if its key matches no block or its block title is blank. When
            // two blocks share a title, the later answer replaces the earlier one.
            val blockTitle = page.blocks.firstOrNull { it.id == key }?.content?.title
            if (blockTitle != null && !blockTitle.isBlank()) {
                readableAnswers[blockTitle] = answer
            }
        }
        if (readableAnswers.isNotEmpty()) {
            submission["readableData"] = readableAnswers
        }
        // This suspends until the write completes; if the write fails, the error is thrown here
        // and the dialog is not shown.
        formSubmissions.collection.add(submission).await()
    }
    showDialog.value = true
}
