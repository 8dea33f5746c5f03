package app.passenger.ui2

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import com.google.firebase.firestore.FirebaseFirestore
import com.seltetix.passenger.MainActivity
import com.seltetix.passenger.SignedIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Offers from the aio tab: listed by getPassengerOffers, one claimed; the prize wheel's spin and prize. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1400dp")
class SupportOffersTest {
    @get:Rule val compose = createEmptyComposeRule()

    private val journey = ProfileJourney(compose)
    private val db get() = FirebaseFirestore.getInstance()

    private fun openOffers(): String {
        val uid = SignedIn.passenger()
        db.collection("passenger_offers").document("weekend").set(
            mapOf("active" to true, "title" to "Weekend cash", "subtitle" to "For the weekend", "rewardType" to "cash", "rewardValue" to 1500, "validityHours" to 24, "ridesRequired" to 0),
        )
        ActivityScenario.launch(MainActivity::class.java)
        journey.waitForText("Offers")
        compose.onNodeWithText("Offers").performClick()
        journey.waitForText("Weekend cash")
        return uid
    }

    @Test
    fun offersAreListedAndOneIsClaimed() {
        val uid = openOffers()
        // The seeded loyalty offer shows its progress and no claim.
        compose.onNodeWithText("Ride three times").assertExists()
        compose.onNodeWithText("0/3 rides").assertExists()
        assertEquals(1, compose.onAllNodesWithText("Claim now").fetchSemanticsNodes().size)
        compose.onNodeWithText("Claim now").performClick()
        journey.waitUntil { db.collection("users").document(uid).collection("offer_claims").document("weekend").get().result.exists() }
        journey.waitUntil { compose.onAllNodesWithText("Claim now").fetchSemanticsNodes().isEmpty() }
        journey.waitForText("23:5")
    }

    @Test
    fun theWheelSpinsToAPrizeCreditedToTheWallet() {
        val uid = openOffers()
        db.collection("app_config").document("roulette").set(mapOf("enabled" to true, "cooldownHours" to 24, "prizes" to listOf(1000)))
        compose.onNodeWithText("Lucky wheel").performClick()
        journey.waitForText("Spin")
        compose.onNodeWithText("Spin").performClick()
        journey.waitForText("Congratulations!")
        journey.waitForText("+1000 IQD")
        assertEquals(1000.0, db.collection("users").document(uid).get().result.getDouble("walletBalance")!!, 0.0)
        compose.onNodeWithText("Done").performClick()
        journey.waitUntil { compose.onAllNodesWithText("Congratulations!").fetchSemanticsNodes().isEmpty() }

        compose.onNodeWithText("Spin").performClick()
        journey.waitForText("You already spun. Try again later.")
        assertTrue(compose.onAllNodesWithText("Congratulations!").fetchSemanticsNodes().isEmpty())
    }
}
