package app.passenger.ui2

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import com.google.firebase.firestore.FirebaseFirestore
import com.seltetix.passenger.MainActivity
import com.seltetix.passenger.SignedIn
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The aio tab, where the app starts once signed in: its where-to card, the taxi item, its tiles and its search. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1400dp")
class HomeAioTest {
    @get:Rule val compose = createEmptyComposeRule()

    private val journey = ProfileJourney(compose)

    private fun shown(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun aioShowsItsCardsAndTheWhereToCardOpensHome() {
        SignedIn.passenger()
        ActivityScenario.launch(MainActivity::class.java)
        journey.waitForText("Where to?")
        for (card in listOf("Taxi", "Kia", "Crane", "Notifications", "Offers")) assertTrue(card, shown(card))
        compose.onNodeWithText("Where to?").performClick()
        journey.waitForText("Turn on location")
    }

    @Test
    fun aCityWithoutTheServiceHidesItsCard() {
        SignedIn.passenger()
        FirebaseFirestore.getInstance().collection("app_config").document("aio_services")
            .set(mapOf("appSections" to mapOf("Baghdad" to mapOf("kia" to false))))
        ActivityScenario.launch(MainActivity::class.java)
        journey.waitForText("Offers")
        journey.waitUntil { !shown("Kia") }
        assertTrue(shown("Crane"))
    }

    @Test
    fun searchListsMatchingResultsAndOpensOne() {
        SignedIn.passenger()
        ActivityScenario.launch(MainActivity::class.java)
        journey.waitForText("Where to?")
        val field = compose.onNode(hasSetTextAction())
        field.performTextInput("zzz")
        journey.waitForText("No places found")
        field.performTextReplacement("notif")
        journey.waitForText("Notifications")
        assertTrue(!shown("Offers"))
        compose.onNodeWithText("Notifications").performClick()
        journey.waitForText("No notifications")
    }
}
