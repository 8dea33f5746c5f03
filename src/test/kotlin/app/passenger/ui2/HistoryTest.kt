package app.passenger.ui2

import android.app.Activity
import android.content.Intent
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.hasText
import androidx.test.core.app.ActivityScenario
import com.google.firebase.firestore.FirebaseFirestore
import com.seltetix.passenger.MainActivity
import com.seltetix.passenger.SignedIn
import java.util.Date
import com.seltetix.passenger.waitForText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The ride history's jobs from the start: the history tab's lists, and a ride's details and receipt. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class HistoryTest {
    @get:Rule val compose = createEmptyComposeRule()

    private val db get() = FirebaseFirestore.getInstance()
    private val hour = 3_600_000L

    private fun waitForText(text: String) = compose.waitForText(text)

    private fun top(text: String) = compose.onNodeWithText(text).fetchSemanticsNode().boundsInRoot.top

    private fun count(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().size

    /** A ride of [uid] as the app stores it, [hoursAgo] hours back, from [pickup] to Mansour. */
    private fun ride(uid: String, pickup: String, status: String, hoursAgo: Long, extra: Map<String, Any> = emptyMap()): String {
        val doc = db.collection("rides").document()
        val created = Date(System.currentTimeMillis() - hoursAgo * hour)
        doc.set(
            mapOf(
                "id" to doc.id, "userId" to uid, "status" to status, "createdAt" to created,
                "pickupLocation" to mapOf("address" to pickup), "dropLocation" to mapOf("address" to "Mansour"),
                "rideType" to mapOf("id" to "economy", "name" to "Economy"), "estimatedFare" to 9000.0,
            ) + extra,
        )
        return doc.id
    }

    private fun openHistory(): ActivityScenario<MainActivity> {
        val scenario = ActivityScenario.launch(MainActivity::class.java)
        waitForText("History")
        compose.onAllNodesWithText("History")[0].performClick()
        return scenario
    }

    /** Hours back to the middle of the day [days] days ago, so a ride's day does not depend on the hour the test runs. */
    private fun hoursToNoon(days: Int): Long {
        val noon = java.util.Calendar.getInstance().apply {
            add(java.util.Calendar.DAY_OF_YEAR, -days)
            set(java.util.Calendar.HOUR_OF_DAY, 12)
        }
        return (System.currentTimeMillis() - noon.timeInMillis) / hour
    }

    @Test
    fun historyTabListsRidesByDayNewestFirstAndShipmentsUnderLogistics() {
        val uid = SignedIn.passenger()
        ride(uid, "Karrada", "completed", hoursToNoon(1) - 2, mapOf("finalFare" to 12500.0))
        ride(uid, "Zayouna", "cancelled", hoursToNoon(1), mapOf("cancellationReason" to "driver_far"))
        ride(uid, "Adhamiya", "completed", hoursToNoon(4))
        ride("someone-else", "Kadhimiya", "completed", hoursToNoon(1))
        val shipment = db.collection("shipments").document()
        shipment.set(
            mapOf(
                "id" to shipment.id, "userId" to uid, "status" to "delivered", "createdAt" to Date(),
                "pickupLocation" to mapOf("address" to "Jadriya"), "dropLocation" to mapOf("address" to "Bab Al-Sharqi"),
                "price" to mapOf("total" to 25000.0, "currency" to "IQD"),
            ),
        )
        openHistory()
        waitForText("Karrada")

        // The day headers in order, each over its own rides, newest first within a day.
        val yesterday = compose.onNodeWithText("Yesterday", substring = true).fetchSemanticsNode().boundsInRoot.top
        assertTrue(yesterday < top("Karrada"))
        assertTrue(top("Karrada") < top("Zayouna"))
        val older = java.text.SimpleDateFormat("d MMMM yyyy", java.util.Locale.getDefault())
            .format(Date(System.currentTimeMillis() - hoursToNoon(4) * hour))
        assertTrue(top("Zayouna") < top(older))
        assertTrue(top(older) < top("Adhamiya"))
        assertEquals(0, count("Kadhimiya"))
        // Status chips: the cancelled ride's with its reason, the completed ones' with their fare.
        assertEquals(2, count("Cancelled")) // the filter and the chip
        waitForText("Reason: Driver is too far")
        waitForText("12,500")

        compose.onNodeWithText("Logistics").performClick()
        waitForText("Jadriya")
        waitForText("Delivered")
        waitForText("Today")
        assertEquals(0, count("Karrada"))
    }

    @Test
    fun aUserWithNoRidesSeesTheEmptyState() {
        SignedIn.passenger()
        openHistory()
        waitForText("Nothing here yet")
    }

    @Test
    fun eachRideStatusHasItsOwnChipText() {
        val uid = SignedIn.passenger()
        val texts = mapOf(
            "pending" to "Pending", "requested" to "Requested", "searching" to "Looking for a driver…",
            "driverAssigned" to "Driver assigned", "driverArrived" to "Driver arrived", "inProgress" to "In progress",
            "paymentRequested" to "Payment requested", "paymentConfirmed" to "Paid",
        )
        texts.keys.forEachIndexed { index, status -> ride(uid, "Street $index", status, index.toLong()) }
        // The newest ride is still on: the app opens its driver search, which the passenger leaves.
        ActivityScenario.launch(MainActivity::class.java)
        waitForText("Street 0")
        androidx.test.espresso.Espresso.pressBack()
        waitForText("History")
        compose.onAllNodesWithText("History")[0].performClick()
        texts.values.forEach { text ->
            compose.onAllNodes(hasScrollAction())[1].performScrollToNode(hasText(text))
            assertEquals(text, 1, count(text))
        }
    }

    @Test
    fun aRideOpensItsDetailsAndReceiptAndCallsTheDriver() {
        val uid = SignedIn.passenger()
        val completed = Date(System.currentTimeMillis() - hour)
        ride(
            uid, "Karrada", "completed", 2,
            mapOf(
                "finalFare" to 12500.0, "tollAmount" to 1000.0, "distance" to 8.4, "duration" to 1500.0,
                "completedAt" to completed, "startedAt" to Date(completed.time - 1_500_000),
                "driverId" to "driver-1", "paymentMethod" to mapOf("type" to "cash"),
                "driver" to mapOf(
                    "id" to "driver-1", "name" to "Omar", "phoneNumber" to "+9647701234567",
                    "vehicle" to mapOf("make" to "Toyota", "model" to "Corolla", "color" to "White", "licensePlate" to "12345"),
                ),
                "passenger" to mapOf("id" to uid, "firstName" to "Sara", "lastName" to "Ali"),
            ),
        )
        val scenario = openHistory()
        waitForText("Karrada")
        compose.onNodeWithText("Karrada").performClick()
        waitForText("Ride details")
        // Route, fare rows and payment.
        waitForText("Total fare")
        assertEquals(1, count("12,500 IQD"))
        assertEquals(1, count("1,000 IQD"))
        assertEquals(1, count("8.4 km"))
        assertEquals(1, count("25 min"))
        assertEquals(1, count("Cash"))
        // Driver, passenger and timeline, further down.
        val list = compose.onAllNodes(hasScrollAction())[0]
        list.performScrollToNode(hasText("Toyota Corolla White"))
        list.performScrollToNode(hasText("Sara Ali"))
        list.performScrollToNode(hasText("Trip started"))

        list.performScrollToNode(hasText("Call driver"))
        compose.onNodeWithText("Call driver").performClick()
        var dialed: Intent? = null
        scenario.onActivity { dialed = shadowOf(it as Activity).nextStartedActivity }
        assertEquals(Intent.ACTION_DIAL, dialed!!.action)
        assertEquals("tel:+9647701234567", dialed!!.data.toString())
    }
}
