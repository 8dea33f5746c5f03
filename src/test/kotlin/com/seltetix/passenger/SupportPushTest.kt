package com.seltetix.passenger

import android.app.NotificationManager
import android.content.Context
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.printToString
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.Source
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Pushes as Android hands them to PassengerMessagingService: the notification, its tap, the token. */
@RunWith(RobolectricTestRunner::class)
class SupportPushTest {
    @get:Rule val compose = createEmptyComposeRule()

    private val db get() = FirebaseFirestore.getInstance()

    private fun waitForText(text: String) = try {
        compose.waitUntil(15_000) { compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() }
    } catch (e: Throwable) {
        println("TREE " + compose.onRoot().printToString())
        throw e
    }

    @Test
    fun aSupportReplyPushOpensTheSupportChatWhenTapped() {
        val uid = SignedIn.passenger()
        db.collection("support_inbox").document(uid).collection("messages").add(
            mapOf("text" to "We refunded your ride", "senderRole" to "admin", "senderName" to "Support", "createdAt" to java.util.Date(), "read" to false),
        )
        val service = Robolectric.buildService(PassengerMessagingService::class.java).create().get()
        service.onMessageReceived(
            RemoteMessage.Builder("passenger").addData("type", "support_message").addData("title", "Support")
                .addData("body", "We refunded your ride").addData("sound", "sounds/Car-Honk.mp3").build(),
        )
        val manager = ApplicationProvider.getApplicationContext<Context>().getSystemService(NotificationManager::class.java)
        val posted = shadowOf(manager).allNotifications.single()
        assertEquals("seltetix_passenger_updates_car_honk_v3", posted.channelId)
        // The push is kept in the user's notifications too.
        val stored = db.collection("users").document(uid).collection("notifications")
        compose.waitUntil(5_000) { stored.get(Source.DEFAULT).result.documents.any { it.getString("message") == "We refunded your ride" } }

        ActivityScenario.launch<MainActivity>(shadowOf(posted.contentIntent).savedIntent)
        waitForText("We refunded your ride")
        waitForText("Type a message")
    }

    @Test
    fun aNewTokenIsStoredOnTheUser() {
        val uid = SignedIn.passenger()
        Robolectric.buildService(PassengerMessagingService::class.java).create().get().onNewToken("token-1")
        compose.waitUntil(5_000) { db.collection("users").document(uid).get().result.getString("fcmToken") == "token-1" }
    }
}
