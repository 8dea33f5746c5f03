package app.navigation

import android.content.Context
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.espresso.Espresso
import app.passenger.ui2.ProfileJourney
import com.google.firebase.auth.AuthBackend
import com.google.firebase.auth.FirebaseAuth
import com.seltetix.passenger.MainActivity
import com.seltetix.passenger.SignedIn
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.messaging.RemoteMessage
import com.seltetix.passenger.PassengerMessagingService
import android.app.NotificationManager
import java.util.Date
import app.passenger.ui2.RideFlowCoordinator
import app.ride.RideRepository
import com.seltetix.core.models.Coordinate
import com.seltetix.core.models.Location
import com.seltetix.core.models.Ride
import com.seltetix.core.models.RideType
import kotlinx.coroutines.runBlocking

/** The app's navigation from its start: the graph's screen routes and back, and where the app starts. */
@RunWith(RobolectricTestRunner::class)
class NavigationTest {
    @get:Rule val compose = createEmptyComposeRule()

    private val journey = ProfileJourney(compose)

    private fun shown(text: String) = compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun theMenuOpensEachScreenRouteAndBackReturnsToIt() {
        SignedIn.passenger()
        journey.openProfileTab("Sara Ali")
        for ((entry, screen) in listOf(
            "Saved places" to "No saved places", "Language" to "Choose language", "Privacy policy" to "What we collect",
            "Terms of use" to "Acceptance", "Trusted contacts" to "Add contact", "Complaints" to "No ride to complain about.",
            "Notifications" to "No notifications yet", "AI assistant" to "Hi! How can I help?",
        )) {
            journey.openEntry(entry)
            journey.waitForText(screen)
            Espresso.pressBack()
            journey.waitUntil { !shown(screen) && shown(entry) }
        }
    }

    @Test
    fun theStartFollowsTheSignInAndTheSignUp() {
        fun start(shows: String, hidden: String) {
            val scenario = ActivityScenario.launch(MainActivity::class.java)
            journey.waitForText(shows)
            assertTrue(!shown(hidden))
            scenario.close()
        }
        start("Welcome", "About you")
        SignedIn.passenger()
        start("History", "About you")
        // A sign-up under way keeps the start on its profile step, as does a signed-in number with no profile.
        val prefs = ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("passenger_prefs", Context.MODE_PRIVATE)
        prefs.edit().putBoolean("passenger.auth.signUpInProgress", true).commit()
        start("About you", "History")
        prefs.edit().putBoolean("passenger.auth.signUpInProgress", false).commit()
        FirebaseAuth.getInstance().signInWithCustomToken(AuthBackend.createCustomToken(AuthBackend.uidForPhone("+9647701234567")))
        start("About you", "History")
    }

    @Test
    fun aShipmentPushOpensTheShipmentByItsIdAndBackReturnsToMain() {
        val uid = SignedIn.passenger()
        val doc = FirebaseFirestore.getInstance().collection("shipments").document()
        doc.set(
            mapOf(
                "id" to doc.id, "userId" to uid, "status" to "delivered", "serviceType" to "cargo", "createdAt" to Date(),
                "pickupLocation" to mapOf("address" to "Jadriya", "coordinate" to mapOf("latitude" to 33.27, "longitude" to 44.38)),
                "dropLocation" to mapOf("address" to "Bab Al-Sharqi", "coordinate" to mapOf("latitude" to 33.33, "longitude" to 44.42)),
            ),
        )
        Robolectric.buildService(PassengerMessagingService::class.java).create().get().onMessageReceived(
            RemoteMessage.Builder("passenger").addData("type", "shipment_delivered").addData("shipmentId", doc.id)
                .addData("title", "Delivered").addData("body", "Your shipment arrived").build(),
        )
        val manager = ApplicationProvider.getApplicationContext<Context>().getSystemService(NotificationManager::class.java)
        ActivityScenario.launch<MainActivity>(shadowOf(shadowOf(manager).allNotifications.single().contentIntent).savedIntent)
        journey.waitForText("Shipment details")
        journey.waitForText("Bab Al-Sharqi")
        Espresso.pressBack()
        journey.waitUntil { !shown("Shipment details") && shown("History") }
    }

    @Test
    fun aRideScreenWhoseRideIsGoneReturnsToMain() {
        val uid = SignedIn.passenger()
        runBlocking {
            RideRepository().requestRide(
                Ride(userId = uid, pickupLocation = Location(address = "Karrada", coordinate = Coordinate(33.30, 44.42)), dropLocation = Location(address = "Mansour", coordinate = Coordinate(33.32, 44.35))),
                RideType(id = "economy", name = "Economy"), 5000.0, 4000.0, null,
            )
        }
        ActivityScenario.launch(MainActivity::class.java)
        // The requested ride opens its driver search; once the ride store holds none, the search goes.
        journey.waitForText("Karrada")
        compose.runOnIdle { RideFlowCoordinator.updateActiveRide(null) }
        journey.waitUntil { !shown("Karrada") && shown("History") }
    }
}
