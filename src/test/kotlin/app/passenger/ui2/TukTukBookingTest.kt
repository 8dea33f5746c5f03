package app.passenger.ui2

import android.Manifest
import android.app.Application
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.Source
import com.seltetix.passenger.MainActivity
import com.seltetix.passenger.SignedIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import com.seltetix.passenger.waitForText

/**
 * The tuk-tuk job from the app's start: the home's Tuk-tuk service opens the tuk-tuk booking, the
 * pickup is the GPS position and the drop-off a searched place; the request is stored as a
 * tuk-tuk ride at the tuk-tuk fare, or refused where the service is off or the trip is too short.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h914dp")
class TukTukBookingTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val db get() = FirebaseFirestore.getInstance()

    @After fun clear() {
        System.clearProperty("passenger.gps")
        db.collection("pricing_config").document("tuktuk_pricing").delete()
    }

    private fun waitForText(text: String) = compose.waitForText(text)

    /** Signed in at Al-Zawraa Park, Baghdad: the home's Tuk-tuk service, the GPS pickup confirmed and [place] searched ([query]) as the drop-off. */
    private fun bookTo(query: String, place: String): String {
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        System.setProperty("passenger.gps", "33.3128,44.3617")
        val uid = SignedIn.passenger()
        // A fresh launch: no active ride left in the process by an earlier test.
        RideFlowCoordinator.updateActiveRide(null)
        ActivityScenario.launch(MainActivity::class.java)
        waitForText("History")
        compose.onAllNodesWithText("History")[0].performClick()
        compose.onNodeWithText("Home").performClick()
        waitForText("Tuk-tuk")
        compose.onNodeWithText("Tuk-tuk").performClick()
        waitForText("Pickup point")
        compose.waitUntil(15_000) { compose.onAllNodes(hasText("Baghdad", substring = true)).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Confirm").performClick()
        waitForText("Drop-off point")
        compose.onNode(hasSetTextAction()).performTextReplacement(query)
        waitForText(place)
        compose.onNodeWithText(place).performClick()
        compose.onNodeWithText("Confirm").performClick()
        waitForText("Request ride")
        return uid
    }

    private fun rides(uid: String) = db.collection("rides").whereEqualTo("userId", uid).get(Source.DEFAULT).result.documents

    @Test
    fun theRequestIsStoredAsATukTukRideAtTheTukTukFare() {
        val uid = bookTo("university", "University of Baghdad")
        // The default tuk-tuk rates: 1000 + 4.74 km (straight line) at 300 + 9.5 minutes at 50 = 2896, rounded up to 250.
        compose.onNodeWithText("Request ride").performClick()
        compose.waitUntil(15_000) { compose.waitForIdle(); rides(uid).isNotEmpty() }
        val ride = rides(uid).single()
        assertEquals("searching", ride.getString("status"))
        assertEquals("tuktuk", ride.getString("driverWorld"))
        assertEquals(3000.0, ride.getDouble("estimatedFare")!!, 0.0)
        assertEquals("University of Baghdad", (ride.get("dropLocation") as Map<*, *>)["address"].toString().substringBefore(","))
    }

    @Test
    fun aRequestWhereTheServiceIsOffIsRefused() {
        db.collection("pricing_config").document("tuktuk_pricing").set(mapOf("availabilityMode" to "none"))
        val uid = bookTo("university", "University of Baghdad")
        compose.onNodeWithText("Request ride").performClick()
        waitForText("Tuk-tuk is not available in this area.")
        assertTrue(rides(uid).isEmpty())
    }
}
