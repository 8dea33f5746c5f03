package app.passenger.ui2

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import app.ride.UserRepository
import com.seltetix.passenger.SignedIn
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ProfileTrustedContactsTest {
    @get:Rule val compose = createEmptyComposeRule()

    private val journey = ProfileJourney(compose)

    private fun contacts(uid: String) = runBlocking { UserRepository().getUser(uid)!!.trustedContacts }

    private fun field(label: String) = compose.onNode(hasSetTextAction() and hasText(label))

    @Test
    fun addsListsAndRemovesATrustedContact() {
        val uid = SignedIn.passenger()
        journey.openProfileTab("Sara Ali")
        journey.openEntry("Trusted contacts")
        journey.waitForText("Add contact")

        // A contact without a phone is refused with the form's message, and nothing is stored.
        field("First name").performTextInput("Sam")
        compose.onAllNodesWithText("Add contact")[1].performScrollTo().performClick()
        journey.waitForText("Enter a phone number for the contact.")
        assertEquals(emptyList<Any>(), contacts(uid))

        field("Phone").performTextInput("+9647700000001")
        compose.onAllNodesWithText("Add contact")[1].performScrollTo().performClick()
        journey.waitForText("Your contacts")
        journey.waitUntil { contacts(uid).size == 1 }
        assertEquals(listOf("Sam" to "+9647700000001"), contacts(uid).map { it.name to it.phone })
        compose.onNodeWithText("+9647700000001").assertExists()

        compose.onAllNodesWithContentDescription("Remove")[0].performScrollTo().performClick()
        journey.waitUntil { contacts(uid).isEmpty() }
        journey.waitUntil { compose.onAllNodesWithText("Your contacts").fetchSemanticsNodes().isEmpty() }
    }
}
