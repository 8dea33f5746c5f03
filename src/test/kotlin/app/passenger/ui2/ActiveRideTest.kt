package app.passenger.ui2

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performTextReplacement
import com.google.firebase.firestore.FieldValue
import org.junit.Assert.assertEquals
import org.robolectric.shadows.ShadowToast
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.printToString
import androidx.test.core.app.ActivityScenario
import app.ride.RideRepository
import com.google.firebase.firestore.FirebaseFirestore
import com.seltetix.core.models.Coordinate
import com.seltetix.core.models.Location
import com.seltetix.core.models.Ride
import com.seltetix.core.models.RideType
import com.seltetix.passenger.MainActivity
import com.seltetix.passenger.SignedIn
import java.util.Date
import kotlinx.coroutines.runBlocking
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The active ride's jobs from the app's start, on a ride the passenger requested (the app's own
 * request, RideRepository.requestRide); what the driver's app does is written into Firestore.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1000dp")
class ActiveRideTest {
    @get:Rule val compose = createEmptyComposeRule()

    private val db get() = FirebaseFirestore.getInstance()
    private lateinit var uid: String
    private lateinit var rideId: String

    private fun waitForText(text: String) = try {
        compose.waitUntil(15_000) { compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() }
    } catch (e: Throwable) {
        println("TREE " + compose.onRoot().printToString())
        throw e
    }

    @Before
    fun requestRide() {
        RideFlowCoordinator.updateActiveRide(null)
        uid = SignedIn.passenger()
        rideId = runBlocking {
            RideRepository().requestRide(
                Ride(
                    userId = uid,
                    pickupLocation = Location(address = "Karrada", coordinate = Coordinate(33.30, 44.42)),
                    dropLocation = Location(address = "Mansour", coordinate = Coordinate(33.32, 44.35)),
                ),
                RideType(id = "economy", name = "Economy"), 5000.0, 4000.0, null,
            ).id
        }
        db.collection("drivers").document("driver-1").set(
            mapOf(
                "name" to "Ahmed Kareem", "phoneNumber" to "+9647701234567", "rating" to 4.8,
                "vehicle" to mapOf("make" to "Toyota", "model" to "Corolla", "color" to "White", "licensePlate" to "Baghdad 12345"),
            ),
        )
    }

    /** What the driver's app writes when it takes the ride, arrives, starts or ends it. */
    private fun driverSets(status: String, extra: Map<String, Any> = emptyMap()) {
        db.collection("rides").document(rideId).update(mapOf<String, Any>("status" to status, "driverId" to "driver-1") + extra)
    }

    /** The start, the requested ride's search, and the ride's screen once the driver has [status] it. */
    private fun openRide(status: String) {
        ActivityScenario.launch(MainActivity::class.java)
        waitForText("Karrada")
        driverSets(status, mapOf("acceptedAt" to Date()))
        waitForText("Ahmed Kareem")
    }

    private fun chatMessages() =
        (db.collection("rideChats").document(rideId).get().result.get("messages") as List<*>?).orEmpty().map { (it as Map<*, *>)["text"] }

    @Test
    fun anAcceptedRideShowsItsDriverAndFollowsItsStatus() {
        ActivityScenario.launch(MainActivity::class.java)
        // The requested ride is searching: the app opens its driver search.
        waitForText("Karrada")
        driverSets("driverAssigned", mapOf("acceptedAt" to Date()))
        waitForText("Ahmed Kareem")
        waitForText("Toyota Corolla")
        waitForText("Baghdad 12345")
        driverSets("driverArrived", mapOf("driverArrivedAt" to Date()))
        waitForText("Your driver has arrived")
        driverSets("inProgress", mapOf("startedAt" to Date()))
        waitForText("On the way")
    }

    @Test
    fun theRideChatSendsTheDriverRepliesAndTheLimitRefuses() {
        openRide("inProgress")
        compose.onNodeWithText("Chat").performClick()
        waitForText("No messages")
        compose.onNode(hasSetTextAction()).performTextReplacement("I am at the gate")
        compose.onNodeWithContentDescription("Send").performClick()
        waitForText("I am at the gate")
        compose.waitUntil(5_000) { chatMessages() == listOf("I am at the gate") }
        // The driver's reply, as the driver's app adds it to the chat.
        db.collection("rideChats").document(rideId).update(
            "messages", FieldValue.arrayUnion(mapOf("senderId" to "driver-1", "text" to "Coming in two minutes", "createdAt" to Date())),
        )
        waitForText("Coming in two minutes")
        // The field takes 100 characters; the passenger's share of the chat is 100, so once it is
        // used up a message is refused: it leaves the chat and its text goes back to the field.
        compose.onNode(hasSetTextAction()).performTextReplacement("x".repeat(101))
        waitForText("100 characters left")
        compose.onNode(hasSetTextAction()).performTextReplacement("y".repeat(84))
        waitForText("16 characters left")
        compose.onNodeWithContentDescription("Send").performClick()
        compose.waitUntil(5_000) { chatMessages().size == 3 }
        compose.onNode(hasSetTextAction()).performTextReplacement("one more")
        compose.onNodeWithContentDescription("Send").performClick()
        compose.waitUntil(5_000) { ShadowToast.getTextOfLatestToast() == "Message not sent" }
        waitForText("92 characters left")
        assertEquals(3, chatMessages().size)
    }

    @Test
    fun cancellingWithAReasonStoresItAndTellsItOnMain() {
        openRide("driverAssigned")
        // Back on the ride's screen asks why the ride is cancelled.
        androidx.test.espresso.Espresso.pressBack()
        waitForText("Why cancel?")
        for (reason in listOf("Waited too long", "Driver is too far", "Plans changed", "Found another ride", "Emergency", "Payment issue", "Other")) {
            waitForText(reason)
        }
        compose.onNodeWithText("Driver is too far").performClick()
        compose.onNodeWithText("Yes, cancel").performClick()
        compose.waitUntil(5_000) { ShadowToast.getTextOfLatestToast() == "Ride cancelled: Driver is too far" }
        val stored = db.collection("rides").document(rideId).get().result
        assertEquals("cancelled", stored.getString("status"))
        assertEquals("driver_far", stored.getString("cancellationReason"))
        assertEquals("passenger", stored.getString("cancelledBy"))
        // Back on main, with no ride on.
        compose.waitUntil(5_000) { compose.onAllNodesWithText("Ahmed Kareem", substring = true).fetchSemanticsNodes().isEmpty() }
        waitForText("History")
        assertEquals(null, RideFlowCoordinator.activeRideFlow.value)
    }
}
