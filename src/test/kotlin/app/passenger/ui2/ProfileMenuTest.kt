package app.passenger.ui2

import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import com.google.firebase.firestore.FirebaseFirestore
import com.seltetix.passenger.SignedIn
import com.google.firebase.auth.FirebaseAuth
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ProfileMenuTest {
    @get:Rule val compose = createEmptyComposeRule()

    private val journey = ProfileJourney(compose)

    @Test
    fun profileTabShowsTheUserAndTheMenu() {
        val uid = SignedIn.passenger(phone = "+9647712345678")
        FirebaseFirestore.getInstance().collection("users").document(uid).update("walletBalance", 12500)
        journey.openProfileTab("Sara Ali")
        compose.onNodeWithText("\u200e+9647712345678").assertExists()
        journey.waitForText("12,500")
        for (entry in listOf("Edit profile", "Saved places", "Language", "Dark mode", "Privacy policy", "Log out")) {
            journey.scrollTo(entry)
            compose.onNodeWithText(entry).assertExists()
        }
        // The profile is complete (users/{uid} isProfileCompleted), so the menu offers no completion.
        assertTrue(runCatching { compose.onNode(hasScrollAction()).performScrollToNode(hasText("Finish your profile", substring = true)) }.isFailure)
    }

    @Test
    fun signingOutFromTheMenuReturnsToLogin() {
        SignedIn.passenger()
        journey.openProfileTab("Sara Ali")
        journey.openEntry("Log out")
        journey.waitForText("Cancel")
        compose.onAllNodesWithText("Log out").let { it[it.fetchSemanticsNodes().size - 1].performClick() }
        journey.waitForText("Sign in")
        assertNull(FirebaseAuth.getInstance().currentUser)
    }

    @Test
    fun aSuspendedAccountShowsItsCountdown() {
        val uid = SignedIn.passenger()
        FirebaseFirestore.getInstance().collection("users").document(uid).update(
            mapOf(
                "riderAccountStatus" to "suspended",
                "riderSuspendedReason" to "Too many cancellations",
                "riderSuspendedUntil" to java.util.Date(System.currentTimeMillis() + 2 * 3_600_000L + 30_000L),
            ),
        )
        androidx.test.core.app.ActivityScenario.launch(com.seltetix.passenger.MainActivity::class.java)
        journey.waitForText("Account suspended")
        compose.onNodeWithText("Reason: Too many cancellations").assertExists()
        journey.waitForText("Reactivates in 2h 00m")
    }
}
