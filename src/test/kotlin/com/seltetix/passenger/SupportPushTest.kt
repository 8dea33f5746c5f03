package com.seltetix.passenger

import android.app.NotificationManager
import android.content.Context
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.Source
import com.google.firebase.messaging.FirebaseMessaging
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

    private fun waitForText(text: String) = compose.waitForText(text)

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

    @Test
    fun theSignedInUsersOwnTokenIsStoredWhenTheAppStarts() {
        val uid = SignedIn.passenger()
        ActivityScenario.launch(MainActivity::class.java)
        waitForText("Where to?")
        val token = FirebaseMessaging.getInstance().token.result
        compose.waitUntil(10_000) { db.collection("users").document(uid).get().result.getString("fcmToken") == token }
    }

    /** The route and channel a push gets from its type, ids and sound. */
    private fun push(vararg data: Pair<String, String>): android.app.Notification {
        val manager = ApplicationProvider.getApplicationContext<Context>().getSystemService(NotificationManager::class.java)
        val before = shadowOf(manager).allNotifications
        // The service numbers a notification by the millisecond; one a millisecond keeps them apart.
        Thread.sleep(2)
        val builder = RemoteMessage.Builder("passenger").addData("title", "Update").addData("body", "Something changed")
        for ((key, value) in data) builder.addData(key, value)
        Robolectric.buildService(PassengerMessagingService::class.java).create().get().onMessageReceived(builder.build())
        return shadowOf(manager).allNotifications.single { posted -> before.none { it === posted } }
    }

    private fun route(notification: android.app.Notification) = shadowOf(notification.contentIntent).savedIntent.getStringExtra("extra_open_route")

    @Test
    fun pushesRouteByTypeAndPickTheirSoundChannel() {
        assertEquals("support/chat", route(push("type" to "support_message")))
        assertEquals("main", route(push("type" to "ride_completed", "rideId" to "r1")))
        assertEquals("main", route(push("notificationType" to "shipment_delivered", "shipmentId" to "s1")))
        assertEquals("services/booking", route(push("type" to "booking_update", "bookingId" to "b1")))
        assertEquals("notifications", route(push("type" to "booking_update")))
        assertEquals("notifications", route(push("type" to "promotion")))
        // A managed sound gets its own channel, another raw sound a silent one, none the default.
        assertEquals("seltetix_passenger_updates_passenger_driver_speeding_v3", push("type" to "ride_speeding").channelId)
        assertEquals("seltetix_passenger_updates_silent", push("sound" to "driver_online.mp3").channelId)
        assertEquals("seltetix_passenger_updates", push("type" to "promotion", "sound" to "unknown").channelId)
    }
}
