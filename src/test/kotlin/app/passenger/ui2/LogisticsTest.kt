package app.passenger.ui2

import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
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
import org.robolectric.annotation.Config

/** The logistics jobs from the app's start: book a shipment, track it, and its history. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1000dp")
class LogisticsTest {
    @get:Rule val compose = createEmptyComposeRule()

    private val db get() = FirebaseFirestore.getInstance()

    private fun waitForText(text: String) = compose.waitForText(text)

    /** A shipment of [uid] from Jadriya to Bab Al-Sharqi by a Kia 2700, as the booking stores it. */
    private fun shipment(uid: String, status: String): String {
        val doc = db.collection("shipments").document()
        doc.set(
            mapOf(
                "id" to doc.id, "userId" to uid, "status" to status, "serviceType" to "cargo", "category" to "same_day",
                "createdAt" to Date(), "paymentMethod" to "cash", "notes" to "Two boxes",
                "pickupLocation" to mapOf("address" to "Jadriya", "coordinate" to mapOf("latitude" to 33.27, "longitude" to 44.38)),
                "dropLocation" to mapOf("address" to "Bab Al-Sharqi", "coordinate" to mapOf("latitude" to 33.33, "longitude" to 44.42)),
                "vehicleType" to mapOf("id" to "kia_2700", "name" to "Kia 2700"),
                "price" to mapOf("base" to 25000.0, "distance" to 16000.0, "surcharges" to 0.0, "total" to 41000.0, "currency" to "IQD"),
            ),
        )
        return doc.id
    }

    /** The start, the home tab and its Kia service: the logistics form. */
    private fun openKiaForm() {
        ActivityScenario.launch(MainActivity::class.java)
        waitForText("History")
        compose.onAllNodesWithText("History")[0].performClick()
        compose.onNodeWithText("Home").performClick()
        waitForText("Kia")
        compose.onNodeWithText("Kia").performClick()
        waitForText("Locations")
    }

    /** Picks the place the search finds for "airport" with [name] in the picker the field opened. */
    private fun pick(field: String, name: String) {
        compose.onNodeWithText(field).performClick()
        compose.onNode(hasSetTextAction()).performTextReplacement("airport")
        waitForText(name)
        compose.onNodeWithText(name).performClick()
    }

    private fun stored(uid: String) =
        db.collection("shipments").whereEqualTo("userId", uid).get(com.google.firebase.firestore.Source.DEFAULT).result.documents

    @Test
    fun aKiaShipmentIsBookedFromHomeAndItsTrackingOpens() {
        val uid = SignedIn.passenger()
        openKiaForm()
        // Nothing is sent without the route: the form says what it needs.
        compose.onNode(hasScrollAction()).performScrollToNode(hasText("Request"))
        compose.onNodeWithText("Request").performClick()
        waitForText("Set pickup and drop-off")
        assertTrue(stored(uid).isEmpty())

        pick("Pickup", "Baghdad International Airport")
        waitForText("Drop-off point")
        compose.onNode(hasSetTextAction()).performTextReplacement("airport")
        waitForText("Erbil International Airport")
        compose.onNodeWithText("Erbil International Airport").performClick()
        // The route is set: the Kia vehicles with the default one chosen, and its price.
        waitForText("Kia 4000")
        val price = compose.onNodeWithText("د.ع", substring = true).fetchSemanticsNode()
            .config[androidx.compose.ui.semantics.SemanticsProperties.Text].first().text
        compose.onNodeWithText("Request").performClick()

        waitForText("Looking for a driver")
        val shipment = stored(uid).single()
        assertEquals("searching", shipment.getString("status"))
        assertEquals("cargo", shipment.getString("serviceType"))
        assertEquals("kia_2700", shipment.getString("vehicleType.id"))
        assertEquals("Baghdad International Airport", shipment.getString("pickupLocation.address"))
        assertEquals("Erbil International Airport", shipment.getString("dropLocation.address"))
        assertEquals("Sara Ali", shipment.getString("pickupContact.name"))
        assertEquals(price, formatPrice(shipment.getDouble("price.total")!!))
    }

    private fun openHistoryShipment() {
        ActivityScenario.launch(MainActivity::class.java)
        waitForText("History")
        compose.onAllNodesWithText("History")[0].performClick()
        waitForText("Logistics")
        compose.onNodeWithText("Logistics").performClick()
        waitForText("Jadriya")
        compose.onNodeWithText("Jadriya", substring = true).performClick()
    }

    @Test
    fun aPastShipmentOpensItsDetailsAndIsBookedAgainFromThem() {
        val uid = SignedIn.passenger()
        shipment(uid, "closed")
        openHistoryShipment()
        waitForText("Shipment details")
        waitForText("Bab Al-Sharqi")
        waitForText("Kia 2700")
        compose.onNode(hasScrollAction()).performScrollToNode(hasText("Two boxes"))
        compose.onNode(hasScrollAction()).performScrollToNode(hasText("Book again"))
        compose.onNodeWithText("Book again").performClick()
        // The form of the same service, filled from the shipment: its route is set, so the sheet
        // with the vehicles and the price shows.
        waitForText("Kia 2700")
        waitForText("Estimated price")
        waitForText("د.ع")
    }

    /** The start, the history tab's shipments, the shipment and its tracking. */
    private fun trackFromHistory() {
        openHistoryShipment()
        compose.onNode(hasScrollAction()).performScrollToNode(hasText("Track"))
        compose.onNodeWithText("Track").performClick()
    }

    @Test
    fun aCarrierTakingTheShipmentShowsOnItsTrackingAndTheClosedShipmentIsRated() {
        val uid = SignedIn.passenger()
        val id = shipment(uid, "searching")
        trackFromHistory()
        waitForText("Looking for a driver")
        // The carrier's app takes the shipment: its driver and the assignment are written.
        db.collection("drivers").document("carrier-1").set(mapOf("name" to "Karim Hassan", "phoneNumber" to "+9647700000001"))
        db.collection("shipments").document(id).update(mapOf("driverId" to "carrier-1", "status" to "driverAssigned"))
        waitForText("Karim Hassan")
        db.collection("shipments").document(id).update(mapOf("status" to "pickedUp"))
        waitForText("On the way")
        // Delivered and closed: the shipment's own user rates it once.
        db.collection("shipments").document(id).update(mapOf("status" to "closed"))
        waitForText("How was your ride?")
        compose.onNodeWithContentDescription("4").performClick()
        compose.onNodeWithText("Send").performClick()
        compose.waitUntil(15_000) { db.collection("shipments").document(id).get().result.getLong("rating") == 4L }
    }

    @Test
    fun cancellingTheSearchStoresTheCancellationWithItsReason() {
        val uid = SignedIn.passenger()
        val id = shipment(uid, "searching")
        trackFromHistory()
        waitForText("Looking for a driver")
        compose.onNodeWithText("Cancel").performClick()
        waitForText("Why cancel?")
        compose.onNodeWithText("Plans changed").performClick()
        compose.onNodeWithText("Yes, cancel").performClick()
        compose.waitUntil(15_000) { db.collection("shipments").document(id).get().result.getString("status") == "cancelled" }
        val cancelled = db.collection("shipments").document(id).get().result
        assertEquals("passenger", cancelled.getString("cancelledBy"))
        assertEquals("plans_changed", cancelled.getString("cancellationReason"))
        // No longer searched for, the shipment leaves its tracking for the home tab.
        waitForText("Kia")
    }

    @Test
    fun theFormsHistoryListsOpenAndPastShipmentsAndOpensThem() {
        val uid = SignedIn.passenger()
        shipment(uid, "closed")
        val open = db.collection("shipments").document()
        open.set(
            mapOf(
                "id" to open.id, "userId" to uid, "status" to "searching", "serviceType" to "crane", "createdAt" to Date(),
                "pickupLocation" to mapOf("address" to "Mansour"), "dropLocation" to mapOf("address" to "Dora"),
            ),
        )
        openKiaForm()
        compose.onNodeWithContentDescription("History").performClick()
        waitForText("Active")
        waitForText("Past")
        assertTrue(top("Active") < top("Crane") && top("Crane") < top("Past") && top("Past") < top("Cargo"))
        compose.onNodeWithText("Crane").performClick()
        waitForText("Shipment details")
        waitForText("Dora")
    }

    private fun top(text: String) = compose.onAllNodesWithText(text)[0].fetchSemanticsNode().boundsInRoot.top
}
