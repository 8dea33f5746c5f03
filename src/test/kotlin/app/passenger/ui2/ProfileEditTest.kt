package app.passenger.ui2

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.seltetix.passenger.SignedIn
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class ProfileEditTest {
    @get:Rule val compose = createEmptyComposeRule()

    private val journey = ProfileJourney(compose)
    private val users get() = FirebaseFirestore.getInstance().collection("users")

    private fun user(uid: String) = runBlocking { users.document(uid).get().await() }

    private fun openEdit(): String {
        val uid = SignedIn.passenger()
        journey.openProfileTab("Sara Ali")
        journey.openEntry("Edit profile")
        journey.waitUntil { compose.onAllNodesWithText("Sara").fetchSemanticsNodes().isNotEmpty() }
        return uid
    }

    @Test
    fun editedNameIsSavedToTheUserDocument() {
        val uid = openEdit()
        compose.onNode(hasSetTextAction() and hasText("Last name")).performScrollTo().performTextReplacement("Hassan")
        compose.onNode(hasSetTextAction() and hasText("Email")).performScrollTo().performTextReplacement("sara@mail.example")
        compose.onNodeWithText("Save").performScrollTo().performClick()
        journey.waitUntil { user(uid).getString("lastName") == "Hassan" }
        assertEquals("sara@mail.example", user(uid).getString("email"))
        // Saved without a new photo, the screen goes back to the menu, where the header is at the top.
        journey.waitForText("Edit profile")
        compose.onNode(hasScrollAction()).performScrollToIndex(0)
        journey.waitForText("Sara Hassan")
    }

    @Test
    fun tappingTheDateOfBirthOpensTheDatePicker() {
        openEdit()
        compose.onNodeWithText(SimpleDateFormat("dd/MM/yyyy", Locale.US).format(Date(631152000000L))).performScrollTo().performClick()
        journey.waitForText("Select date")
    }

    @Test
    fun aNewPhotoIsUploadedAndItsLinkStoredForReview() {
        val uid = openEdit()
        compose.onAllNodesWithText("Change photo")[0].performScrollTo().performClick()
        val photo = File.createTempFile("photo", ".jpg").apply { writeBytes(byteArrayOf(1, 2, 3, 4)) }
        journey.scenario.onActivity { activity ->
            val request = shadowOf(activity).nextStartedActivityForResult
            assertEquals(Intent.ACTION_GET_CONTENT, request.intent.action)
            shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        }
        compose.onNodeWithText("Save").performScrollTo().performClick()
        journey.waitUntil { user(uid).getString("profileImageStatus") == "pending" }
        assertTrue(user(uid).getString("pendingProfileImageURL")!!.isNotBlank())
        journey.waitForText("Your photo is being reviewed.")
    }

    @Test
    fun deletingTheAccountReturnsToLogin() {
        val uid = openEdit()
        compose.onNodeWithText("Delete account").performScrollTo().performClick()
        journey.waitForText("Delete your account? This cannot be undone.")
        // The dialog's title and its confirm button both read "Delete account"; the button is last.
        compose.onAllNodesWithText("Delete account").fetchSemanticsNodes().size.let { compose.onAllNodesWithText("Delete account")[it - 1].performClick() }
        journey.waitUntil { !user(uid).exists() }
        assertNull(FirebaseAuth.getInstance().currentUser)
        journey.waitForText("Sign in")
        assertFalse(user(uid).exists())
    }
}
