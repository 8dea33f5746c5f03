package app.passenger.ui2

import android.app.Application
import android.app.NotificationManager
import android.content.ClipboardManager
import android.content.Intent
import android.os.Looper
import android.os.VibratorManager
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.test.core.app.ApplicationProvider
import com.seltetix.passenger.waitForText
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performTextReplacement
import com.google.firebase.firestore.FieldValue
import org.junit.Assert.assertEquals
import org.robolectric.shadows.ShadowToast
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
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

    private fun waitForText(text: String) = compose.waitForText(text)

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

    /** The driver's app reports a new position while the ride keeps [status]; waits until the ride shows it. */
    private fun driverMoves(status: String) {
        driverSets(status, mapOf("driver" to mapOf("id" to "driver-1", "currentLocation" to mapOf("latitude" to 33.303, "longitude" to 44.421))))
        compose.waitUntil(5_000) { shadowOf(Looper.getMainLooper()).idle(); RideFlowCoordinator.activeRideFlow.value?.driver?.currentLocation != null }
        compose.waitForIdle()
    }

    private fun chatMessages() =
        (db.collection("rideChats").document(rideId).get().result.get("messages") as List<*>?).orEmpty().map { (it as Map<*, *>)["text"] }

    /** Waits, running the main looper (Firestore's listeners post there), until the latest toast is [text]. */
    private fun toast(text: String) = compose.waitUntil(5_000) { shadowOf(Looper.getMainLooper()).idle(); ShadowToast.getTextOfLatestToast() == text }

    @Test
    fun anAcceptedRideShowsItsDriverAndFollowsItsStatusWithItsAlerts() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        ActivityScenario.launch(MainActivity::class.java)
        // The requested ride is searching: the app opens its driver search.
        waitForText("Karrada")
        driverSets("driverAssigned", mapOf("acceptedAt" to Date()))
        waitForText("Ahmed Kareem")
        waitForText("Toyota Corolla Baghdad 12345")
        // The driver comes within a kilometre of the pickup, then sounds the horn.
        driverSets("driverAssigned", mapOf("driver" to mapOf("id" to "driver-1", "currentLocation" to mapOf("latitude" to 33.303, "longitude" to 44.421))))
        toast("Your driver is nearby")
        driverSets("driverAssigned", mapOf("lastDriverHornAt" to Date()))
        toast("Your driver is honking outside")
        val vibrator = shadowOf(app.getSystemService(VibratorManager::class.java)!!.defaultVibrator)
        driverSets("driverArrived", mapOf("driverArrivedAt" to Date()))
        waitForText("Your driver has arrived")
        compose.waitUntil(5_000) { shadowOf(Looper.getMainLooper()).idle(); vibrator.milliseconds > 0 }
        driverSets("inProgress", mapOf("startedAt" to Date()))
        waitForText("On the way")
        // The driver's app reports speeding: the alert's notification on its sound's channel.
        driverSets("inProgress", mapOf("lastSpeedingAt" to Date(), "lastSpeedKph" to 130.0))
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java)!!)
        compose.waitUntil(5_000) { shadowOf(Looper.getMainLooper()).idle(); notifications.allNotifications.any { it.extras.getString("android.title") == "Your driver is going too fast" } }
        assertEquals("seltetix_passenger_updates_passenger_driver_speeding_v3", notifications.allNotifications.first { it.extras.getString("android.title") == "Your driver is going too fast" }.channelId)
    }

    @Test
    fun theDriverIsCalledItsPlateCopiedAndTheHornSounded() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        openRide("driverAssigned")
        compose.onNodeWithText("Call driver").performClick()
        val dial = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:+9647701234567", dial.dataString)
        // The driver's sheet: the plate is copied with a tap.
        compose.onNodeWithText("Ahmed Kareem", substring = true).performClick()
        waitForText("Details")
        compose.onNodeWithText("Baghdad 12345").performClick()
        assertEquals("Baghdad 12345", app.getSystemService(ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text.toString())
        androidx.test.espresso.Espresso.pressBack()
        // The horn tells the driver the passenger is waiting.
        compose.onNodeWithText("Horn").performClick()
        toast("The driver was notified")
        assertTrue(db.collection("rides").document(rideId).get().result.getDate("lastPassengerHornAt") != null)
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
        toast("Message not sent")
        waitForText("92 characters left")
        assertEquals(3, chatMessages().size)
    }

    @Test
    fun readDriverMessagesStayReadAfterTheChatAndAsTheDriverMoves() {
        openRide("inProgress")
        db.collection("rideChats").document(rideId).set(
            mapOf("rideId" to rideId, "messages" to listOf(mapOf("senderId" to "driver-1", "text" to "Coming", "createdAt" to Date()))),
        )
        waitForText("Chat (1)")
        compose.onNodeWithText("Chat (1)").performClick()
        waitForText("Coming")
        androidx.test.espresso.Espresso.pressBack()
        waitForText("Chat")
        driverMoves("inProgress")
        assertTrue(compose.onAllNodesWithText("Chat (1)").fetchSemanticsNodes().isEmpty())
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
        // The driver moving while the sheet is open keeps the sheet and the picked reason.
        driverMoves("driverAssigned")
        compose.onNodeWithText("Yes, cancel").performClick()
        toast("Ride cancelled: Driver is too far")
        val stored = db.collection("rides").document(rideId).get().result
        assertEquals("cancelled", stored.getString("status"))
        assertEquals("driver_far", stored.getString("cancellationReason"))
        assertEquals("passenger", stored.getString("cancelledBy"))
        // Back on main, with no ride on.
        compose.waitUntil(5_000) { compose.onAllNodesWithText("Ahmed Kareem", substring = true).fetchSemanticsNodes().isEmpty() }
        waitForText("History")
        assertEquals(null, RideFlowCoordinator.activeRideFlow.value)
    }

    @Test
    fun sosRecordsTheAlertCallsAndChatsAndTheTripIsShared() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        openRide("inProgress")
        compose.onNodeWithText("SOS").performClick()
        waitForText("Call emergency")
        compose.onNodeWithText("Call emergency").performClick()
        compose.waitUntil(5_000) {
            shadowOf(Looper.getMainLooper()).idle()
            db.collection("sos_events").whereEqualTo("userId", uid).get(com.google.firebase.firestore.Source.DEFAULT).result.documents.isNotEmpty()
        }
        val event = db.collection("sos_events").whereEqualTo("userId", uid).get(com.google.firebase.firestore.Source.DEFAULT).result.documents.single()
        assertEquals(rideId, event.getString("rideId"))
        assertEquals("open", event.getString("status"))
        assertEquals("tel:911", shadowOf(app).nextStartedActivity.dataString)
        // The safety chat: the note goes to the support conversation and its sending is told.
        compose.onNodeWithText("SOS").performClick()
        compose.onNodeWithText("Chat with support").performClick()
        waitForText("Describe what happened")
        compose.onNode(hasSetTextAction()).performTextReplacement("The driver is rude")
        compose.onNodeWithText("Send").performClick()
        waitForText("Message sent")
        // Share the trip: the text with the ride's tracking link, through the share sheet and by SMS.
        androidx.test.espresso.Espresso.pressBack()
        compose.onAllNodesWithText("Share trip")[0].performClick()
        waitForText("Send by SMS")
        compose.waitUntil(5_000) {
            shadowOf(Looper.getMainLooper()).idle()
            db.collection("rides").document(rideId).get().result.getString("shareToken") != null
        }
        compose.waitForIdle()
        compose.onNodeWithText("Share").performClick()
        val chooser = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val text = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        val token = db.collection("rides").document(rideId).get().result.getString("shareToken")
        assertTrue(text, text.contains("Ahmed Kareem") && text.contains("Mansour") && text.endsWith("shareTrack?rid=$rideId&t=$token"))
        compose.onNodeWithText("Send by SMS").performClick()
        val sms = shadowOf(app).nextStartedActivity
        assertEquals("sms:", sms.dataString)
        assertEquals(text, sms.getStringExtra("sms_body"))
    }

    @Test
    fun aCompletedRideIsRatedOnItsOwnPageAndTheRatingStoredOnTheRide() {
        openRide("inProgress")
        driverSets("completed", mapOf("completedAt" to Date()))
        // The rating opens by the ride's id and loads it.
        waitForText("How was your ride?")
        waitForText("Mansour")
        compose.onNodeWithText("Submit rating").assertIsNotEnabled()
        compose.onNodeWithContentDescription("Rate 4 of 5").performClick()
        compose.onNodeWithText("Clean car").performClick()
        compose.onNode(hasSetTextAction()).performTextReplacement("Great trip")
        compose.onNodeWithText("Submit rating").performClick()
        compose.waitUntil(5_000) { shadowOf(Looper.getMainLooper()).idle(); db.collection("rides").document(rideId).get().result.getLong("rating") == 4L }
        assertEquals("Clean car\nGreat trip", db.collection("rides").document(rideId).get().result.getString("comment"))
        // The passenger is back on main with no ride on.
        waitForText("History")
        assertEquals(null, RideFlowCoordinator.activeRideFlow.value)
    }

    @Test
    fun leavingTheRideScreenShowsItsBannerWhichLeadsBack() {
        openRide("driverAssigned")
        compose.onNodeWithContentDescription("Back").performClick()
        compose.waitUntil(5_000) { compose.onAllNodesWithText("Toyota Corolla", substring = true).fetchSemanticsNodes().isEmpty() }
        // On main, the ride's banner (its title and the drop-off) leads back to the ride's screen.
        waitForText("Mansour")
        compose.onNodeWithText("Active ride").performClick()
        waitForText("Toyota Corolla Baghdad 12345")
        assertEquals(false, RideFlowCoordinator.pendingFlag.value)
    }

    @Test
    fun aRequestedPaymentByWalletFailsAndInCashIsConfirmed() {
        openRide("inProgress")
        driverSets("paymentRequested", mapOf("finalFare" to 6000.0))
        waitForText("Payment requested")
        // The ride's banner leads to its payment.
        compose.onNodeWithContentDescription("Back").performClick()
        compose.waitUntil(5_000) { compose.onAllNodesWithText("Toyota Corolla", substring = true).fetchSemanticsNodes().isEmpty() }
        compose.onNodeWithText("Payment requested").performClick()
        waitForText("6,000 IQD")
        compose.onNodeWithText("Wallet").performClick()
        compose.onNodeWithText("Pay").performClick()
        waitForText("Payment failed.")
        waitForText("was not completed")
        val ride = db.collection("rides").document(rideId)
        assertEquals("paymentRequested", ride.get().result.getString("status"))
        compose.onNodeWithText("Cash").performClick()
        compose.onNodeWithText("Pay").performClick()
        compose.waitUntil(5_000) { shadowOf(Looper.getMainLooper()).idle(); ride.get().result.getString("status") == "paymentConfirmed" }
        assertEquals("cash", (ride.get().result.get("paymentMethod") as Map<*, *>)["type"])
    }
}
