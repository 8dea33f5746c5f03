package app.passenger.ui2

import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.printToString
import androidx.test.core.app.ActivityScenario
import com.google.firebase.firestore.FirebaseFirestore
import com.seltetix.passenger.MainActivity
import com.seltetix.passenger.SignedIn
import java.util.Date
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

    private fun waitForText(text: String) = try {
        compose.waitUntil(15_000) { compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() }
    } catch (e: Throwable) {
        println("TREE " + compose.onRoot().printToString())
        throw e
    }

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
}
