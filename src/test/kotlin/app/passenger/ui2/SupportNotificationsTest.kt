package app.passenger.ui2

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.google.firebase.firestore.FirebaseFirestore
import com.seltetix.passenger.SignedIn
import java.util.Date
import app.main.sendNotification
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The notifications from the menu: newest first with their times; opening one marks it read; all at once. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1400dp")
class SupportNotificationsTest {
    @get:Rule val compose = createEmptyComposeRule()

    private val journey = ProfileJourney(compose)
    private val db get() = FirebaseFirestore.getInstance()
    private val minute = 60_000L

    private fun notify(uid: String, id: String, title: String, type: String, minutesAgo: Long) {
        db.collection("users").document(uid).collection("notifications").document(id).set(
            mapOf("title" to title, "message" to "$title details", "type" to type, "isRead" to false, "createdAt" to Date(System.currentTimeMillis() - minutesAgo * minute)),
        )
    }

    private fun openNotifications(): String {
        val uid = SignedIn.passenger()
        notify(uid, "n1", "Ride completed", "ride_completed", 180)
        notify(uid, "n2", "Driver assigned", "driverAssigned", 5)
        notify(uid, "n3", "Weekend promo", "promotion", 60 * 24 * 3)
        journey.openProfileTab("Sara Ali")
        journey.openEntry("Notifications")
        journey.waitForText("Driver assigned")
        return uid
    }

    private fun top(text: String) = compose.onNodeWithText(text).fetchSemanticsNode().boundsInRoot.top

    private fun isRead(uid: String, id: String) =
        db.collection("users").document(uid).collection("notifications").document(id).get().result.getBoolean("isRead") == true

    @Test
    fun theListShowsNewestFirstAndOpeningOneMarksItRead() {
        val uid = openNotifications()
        journey.waitForText("3 unread")
        assertTrue(top("Driver assigned") < top("Ride completed"))
        assertTrue(top("Ride completed") < top("Weekend promo"))
        compose.onNodeWithText("5 minutes ago").assertExists()
        compose.onNodeWithText("3 hours ago").assertExists()

        compose.onNodeWithText("Ride completed").performClick()
        journey.waitForText("2 unread")
        journey.waitUntil { isRead(uid, "n1") }
        assertTrue(!isRead(uid, "n2"))
    }

    @Test
    fun markAllAsReadMarksEveryNotification() {
        val uid = SignedIn.passenger()
        notify(uid, "n1", "Ride completed", "ride_completed", 180)
        // A push the app stored itself (PassengerMessagingService's NotificationSender).
        runBlocking { sendNotification("n2", "Driver assigned", "On the way", uid) }
        journey.openProfileTab("Sara Ali")
        journey.openEntry("Notifications")
        journey.waitForText("2 unread")
        compose.onNodeWithText("Mark all as read").performClick()
        journey.waitForText("0 unread")
        journey.waitUntil { listOf("n1", "n2").all { isRead(uid, it) } }
    }

    @Test
    fun noNotificationsShowTheEmptyCard() {
        SignedIn.passenger()
        journey.openProfileTab("Sara Ali")
        journey.openEntry("Notifications")
        journey.waitForText("No notifications yet")
        assertEquals(0, compose.onAllNodes(androidx.compose.ui.test.hasText("unread", substring = true)).fetchSemanticsNodes().size)
    }
}
