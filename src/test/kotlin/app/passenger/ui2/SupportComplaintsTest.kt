package app.passenger.ui2

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.Source
import com.seltetix.passenger.SignedIn
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Complaints from the menu: about the ride in view, its category and text stored; an empty text refused. */
@RunWith(RobolectricTestRunner::class)
class SupportComplaintsTest {
    @get:Rule val compose = createEmptyComposeRule()

    private val journey = ProfileJourney(compose)
    private val db get() = FirebaseFirestore.getInstance()
    private val complaints get() = db.collection("complaints").get(Source.DEFAULT).result.documents

    private fun openComplaints(uid: String) {
        db.collection("rides").document("ride-1").set(
            mapOf(
                "id" to "ride-1", "userId" to uid, "driverId" to "driver-7", "status" to "completed", "createdAt" to Date(),
                "pickupLocation" to mapOf("address" to "Karrada"), "dropLocation" to mapOf("address" to "Mansour"),
                "driver" to mapOf("id" to "driver-7", "name" to "Omar"),
            ),
        )
        journey.openProfileTab("Sara Ali")
        journey.openEntry("Complaints")
        journey.waitForText("Make a complaint")
    }

    @Test
    fun aComplaintIsStoredWithItsCategoryAndText() {
        val uid = SignedIn.passenger()
        openComplaints(uid)
        compose.onNodeWithText("Complaint type").performClick()
        compose.onNodeWithText("Route problem").performClick()
        compose.onNodeWithText("Description").performTextInput("The driver took a long detour")
        compose.onNodeWithText("Submit").performClick()
        journey.waitUntil { complaints.isNotEmpty() }
        val complaint = complaints.single()
        assertEquals("ride-1", complaint.getString("rideId"))
        assertEquals("driver-7", complaint.getString("driverId"))
        assertEquals(uid, complaint.getString("passengerId"))
        assertEquals("Sara Ali", complaint.getString("passengerName"))
        assertEquals("Route problem", complaint.getString("type"))
        assertEquals("The driver took a long detour", complaint.getString("description"))
        journey.waitForText("Complaint sent")
    }

    @Test
    fun aComplaintNeedsACategoryAndAText() {
        val uid = SignedIn.passenger()
        openComplaints(uid)
        compose.onNodeWithText("Submit").performClick()
        journey.waitForText("Please choose a complaint type.")
        compose.onNodeWithText("Complaint type").performClick()
        compose.onNodeWithText("Other").performClick()
        compose.onNodeWithText("Description").performTextInput("   ")
        compose.onNodeWithText("Submit").performClick()
        journey.waitForText("Please describe the problem.")
        assertTrue(complaints.isEmpty())
    }

    @Test
    fun withoutARideThereIsNothingToComplainAbout() {
        SignedIn.passenger()
        journey.openProfileTab("Sara Ali")
        journey.openEntry("Complaints")
        journey.waitForText("No ride to complain about.")
        assertTrue(compose.onAllNodesWithText("Submit").fetchSemanticsNodes().isEmpty())
    }
}
