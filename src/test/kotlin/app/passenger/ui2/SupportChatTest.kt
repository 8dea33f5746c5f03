package app.passenger.ui2

import android.content.Intent
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.Source
import com.seltetix.passenger.MainActivity
import com.seltetix.passenger.SignedIn
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The support chat with the team and the AI assistant. */
@RunWith(RobolectricTestRunner::class)
class SupportChatTest {
    @get:Rule val compose = createEmptyComposeRule()

    private val journey = ProfileJourney(compose)
    private val db get() = FirebaseFirestore.getInstance()

    @Test
    fun aMessageToSupportIsSentAndItsReplyShows() {
        val uid = SignedIn.passenger()
        // The app opens the chat as a support push's tap does.
        ActivityScenario.launch<MainActivity>(
            Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java).putExtra("extra_open_route", "support/chat"),
        )
        journey.waitForText("Type a message")
        compose.onNode(hasSetTextAction()).performTextInput("My card was charged twice")
        compose.onNodeWithContentDescription("Send").performClick()
        journey.waitForText("My card was charged twice")
        val inbox = db.collection("support_inbox").document(uid)
        val sent = inbox.collection("messages").get(Source.DEFAULT).result.documents.single()
        assertEquals("user", sent.getString("senderRole"))
        assertEquals("My card was charged twice", inbox.get().result.getString("lastMessageText"))

        // The support team answers from its own app.
        inbox.collection("messages").add(mapOf("text" to "We are checking it", "senderRole" to "admin", "senderName" to "Mona", "createdAt" to Date(), "read" to false))
        journey.waitForText("We are checking it")
        journey.waitForText("Mona")
        journey.waitUntil { inbox.collection("messages").whereEqualTo("read", false).get(Source.DEFAULT).result.documents.all { it.getString("senderRole") == "user" } }
    }

    @Test
    fun theAssistantAnswersAQuestion() {
        SignedIn.passenger()
        journey.openProfileTab("Sara Ali")
        journey.openEntry("AI assistant")
        journey.waitForText("Hi! How can I help?")
        compose.onNode(hasSetTextAction()).performTextInput("How do I pay by card?")
        compose.onNode(hasContentDescription("Send")).performClick()
        journey.waitForText("You asked: \"How do I pay by card?\"")
        journey.waitForText("Online")
    }
}
