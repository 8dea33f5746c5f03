package app.passenger.ui2

import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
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
import org.robolectric.annotation.Config

/** The support chat with the team and the AI assistant. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1400dp")
class SupportChatTest {
    @get:Rule val compose = createEmptyComposeRule()

    private val journey = ProfileJourney(compose)
    private val db get() = FirebaseFirestore.getInstance()

    @Test
    fun aMessageToSupportIsSentAndItsReplyShows() {
        val uid = SignedIn.passenger()
        val inbox = db.collection("support_inbox").document(uid)
        // The support team wrote first, from its own app.
        inbox.set(mapOf("lastMessageText" to "Welcome to support", "lastSenderRole" to "admin", "unreadForUser" to 1))
        inbox.collection("messages").add(mapOf("text" to "Welcome to support", "senderRole" to "admin", "createdAt" to Date(), "read" to false))
        ActivityScenario.launch(MainActivity::class.java)
        journey.waitForText("Messages")
        compose.onNodeWithText("Messages").performClick()
        journey.waitForText("Welcome to support")
        compose.onNodeWithText("1").assertExists()
        compose.onNodeWithText("Support chat").performClick()
        journey.waitForText("Type a message")
        // Opening the chat reads the team's messages.
        journey.waitUntil { inbox.get().result.getLong("unreadForUser") == 0L }
        compose.onNode(hasSetTextAction()).performTextInput("My card was charged twice")
        compose.onNodeWithContentDescription("Send").performClick()
        journey.waitForText("My card was charged twice")
        val sent = inbox.collection("messages").whereEqualTo("senderRole", "user").get(Source.DEFAULT).result.documents.single()
        assertEquals("My card was charged twice", sent.getString("text"))
        assertEquals("My card was charged twice", inbox.get().result.getString("lastMessageText"))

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

    @Test
    fun theFaqListsItsQuestionsAndAnswers() {
        SignedIn.passenger()
        journey.openProfileTab("Sara Ali")
        journey.openEntry("FAQ")
        journey.waitForText("Frequent questions")
        compose.onNodeWithText("How can I pay?").assertExists()
        compose.onNodeWithText("Pay the driver in cash or from your wallet; top up the wallet from the wallet tab.").assertExists()
    }
}
