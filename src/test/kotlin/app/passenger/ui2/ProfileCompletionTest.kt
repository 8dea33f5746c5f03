package app.passenger.ui2

import android.app.DatePickerDialog
import android.content.DialogInterface
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performScrollToNode
import com.google.firebase.firestore.FirebaseFirestore
import com.seltetix.passenger.SignedIn
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ProfileCompletionTest {
    @get:Rule val compose = createEmptyComposeRule()

    private val journey = ProfileJourney(compose)
    private val users get() = FirebaseFirestore.getInstance().collection("users")

    private fun startUnfinished(): String {
        val uid = SignedIn.passenger()
        users.document(uid).update("isProfileCompleted", false)
        journey.openProfileTab("Sara Ali")
        journey.openEntry("Finish your profile")
        journey.waitForText("What ride type do you usually prefer?")
        return uid
    }

    private fun tap(text: String) {
        compose.onNode(hasScrollAction()).performScrollToNode(hasText(text))
        compose.onNodeWithText(text).performClick()
    }

    @Test
    fun answersAreSubmittedAndTheProfileIsCompleted() {
        val uid = startUnfinished()
        tap("Economy")
        tap("Fast arrival")
        tap("Quality ride")
        compose.onNode(hasScrollAction()).performScrollToNode(hasText("Select a city"))
        compose.onAllNodesWithContentDescription("Select a city")[0].performClick()
        compose.onNodeWithText("Basra").performClick()
        tap("Enter your age")
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        picker.updateDate(1990, 4, 17)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        journey.waitForText("1990-05-17")
        tap("Claim reward")
        journey.waitUntil { runBlocking { users.document(uid).get().await().getBoolean("isProfileCompleted") } == true }
        val user = runBlocking { users.document(uid).get().await() }
        assertEquals("economy", user.getString("preferredRideCategoryId"))
        assertEquals(listOf("fast_arrival", "quality"), user.get("ridePriorities"))
        assertEquals("Basra", user.getString("city"))
        assertEquals(4, (user.get("profileCompletionResponses") as List<*>).size)
        // The screen leaves for the menu once the answers are saved.
        journey.waitForText("Sara Ali")
    }

    @Test
    fun anUnfinishedProfileWithSomeSavedAnswersIsAskedTheRest() {
        val uid = SignedIn.passenger()
        val saved = mapOf("questionId" to "preferred_ride_type", "questionKey" to "preferred_ride_type", "answers" to listOf("economy"))
        users.document(uid).update(mapOf("isProfileCompleted" to false, "profileCompletionResponses" to listOf(saved)))
        journey.openProfileTab("Sara Ali")
        journey.openEntry("Finish your profile")
        journey.waitForText("What ride type do you usually prefer?")
    }

    @Test
    fun unansweredRequiredQuestionsAreRefused() {
        val uid = startUnfinished()
        tap("Economy")
        tap("Claim reward")
        journey.waitForText("Please answer all required questions.")
        assertEquals(false, runBlocking { users.document(uid).get().await().getBoolean("isProfileCompleted") })
    }
}
