/*
 * Turns each incoming FCM message into a local notification and forwards refreshed tokens to
 * TokenUpdater for a signed-in user. A message first passes a horn echo check that reads the
 * horn_echo_guard preferences. Its title and body are then resolved, and a sound is picked from an
 * explicit sound field or from keywords in the type, title and body. A channel that carries that
 * sound is created, and a tap intent is built that opens MainActivity with a route and any ride,
 * shipment or booking id. After the notification is posted, a signed-in user's copy is handed to
 * NotificationSender unless the payload says it was already persisted.
 */
package com.seltetix.passenger

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.AudioAttributes
import android.net.Uri
import android.provider.Settings
import androidx.core.app.NotificationCompat
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.toptaxi.passenger.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.main.NotificationSender
import push.TokenUpdater
import support.NotificationSounds
import util.TokenNormalizer

class PassengerMessagingService : FirebaseMessagingService() {

    override fun onMessageReceived(message: RemoteMessage) {
        // Skip a ride_horn push that arrives within 5 seconds of the last horn
        // recorded locally for the sender's role.
        val inboundType = message.data["type"]?.trim()?.lowercase()
        if (inboundType == "ride_horn") {
            val senderRole = message.data["senderRole"]?.trim()?.lowercase()
            val key = when (senderRole) {
                "passenger" -> "last_passenger_horn_at"
                "driver" -> "last_driver_horn_at"
                else -> null
            }
            // Unknown roles skip the guard. A last time in the future gives a negative elapsed
            // value, so the message is shown. For example, last=10_000 and now=13_000 give
            // elapsed=3000, and the message is dropped.
            if (key != null) {
                val lastSentAt = applicationContext
                    .getSharedPreferences("horn_echo_guard", Context.MODE_PRIVATE)
                    .getLong(key, 0L)
                val elapsed = System.currentTimeMillis() - lastSentAt
                if (lastSentAt > 0L && elapsed in 0L..5000L) {
                    return
                }
            }
        }

        // The title falls back from the notification payload to data["title"] to a string
        // resource; the body falls back to empty.
        val title = message.notification?.title ?: message.data["title"] ?: getString(R.string.passenger_notification_default_title)
        val body = message.notification?.body ?: message.data["body"].orEmpty()

        // The type is taken from type, then notificationType, then event; when it is blank, the
        // title and body text is matched for keywords instead.
        val typeRaw = message.data["type"]
            ?: message.data["notificationType"]
            ?: message.data["event"]
            ?: ""
        val eventRaw = message.data["status"] ?: ""
        val soundRef = message.data["sound"] ?: message.data["soundName"] ?: message.data["soundResName"]
        val tokenPool = buildString {
            append(message.data["title"].orEmpty())
            append(' ')
            append(message.data["body"].orEmpty())
        }
        val typeToken = typeRaw.ifBlank { tokenPool }
        val tokenText = TokenNormalizer.compact(typeToken)
        TokenNormalizer.compact(eventRaw)
        // Reduces a path or URL to a resource name. For example, "sounds/Car-Honk.mp3?v=2" becomes
        // "Car-Honk.mp3?v=2", then "Car-Honk.mp3", then "Car-Honk", and finally "car_honk".
        val normalizedSoundRef = soundRef?.trim()?.substringAfterLast('/')?.substringAfterLast('\\')?.substringBefore('?')?.substringBeforeLast('.')?.lowercase()?.replace('-','_')
        // An explicit sound field that names a known alias wins over keyword matching.
        val knownSoundAlias = when {
            normalizedSoundRef == "driver_request_regular" -> "driver_request_regular"
            normalizedSoundRef == "driver_online" -> "driver_online"
            normalizedSoundRef == "driver_request_urgent" -> "driver_request_urgent"
            normalizedSoundRef == "car_honk" -> "car_honk"
            normalizedSoundRef == "passenger_driver_speeding" -> "passenger_driver_speeding"
            normalizedSoundRef == "driver_speed_limit" -> "driver_speed_limit"
            else -> null
        }
        // Substring checks on the compacted text, with horn keywords tried before speeding
        // keywords; text containing "ridehorn" selects car_honk.
        val aliasFromTokens = when {
            tokenText.contains("ridehorn") ||
                tokenText.contains("driverhorn") ||
                tokenText.contains("passengerhorn") -> "car_honk"
            tokenText.contains("passengerdriverspeeding") ||
                tokenText.contains("driverspeeding") ||
                tokenText.contains("ridespeeding") ||
                tokenText.contains("speedlimit") -> "passenger_driver_speeding"
            else -> null
        }
        val selectedSoundAlias = knownSoundAlias ?: aliasFromTokens
        // The alias is kept only if a raw resource with that name exists; getIdentifier returns 0
        // otherwise, which leads to the default channel.
        val selectedRawRes = selectedSoundAlias?.takeIf { resources.getIdentifier(it, "raw", packageName) != 0 }

        val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val usedManagedSound = selectedRawRes != null && NotificationSounds.isManaged(selectedRawRes)
        val usedExternalSound = selectedRawRes != null && !usedManagedSound

        val customSound = if (usedManagedSound) {
            Uri.parse("android.resource://$packageName/raw/$selectedRawRes")
        } else null

        // Sounds that are not managed by the channel get a silent channel.
        val channelId = when {
            usedExternalSound -> "seltetix_passenger_updates_silent"
            // Each sound gets its own id; for passenger_driver_speeding this is the same id
            // PassengerApp creates at startup.
            !selectedRawRes.isNullOrBlank() -> "seltetix_passenger_updates_${selectedRawRes}_v3"
            else -> "seltetix_passenger_updates"
        }

        // The channel is created on every message; an id that already exists keeps the sound
        // Android stored for it at first creation.
        val channel = NotificationChannel(channelId, getString(R.string.passenger_notification_channel_name), NotificationManager.IMPORTANCE_DEFAULT)
        val audioAttributes = AudioAttributes.Builder()
            .setUsage(AudioAttributes.USAGE_NOTIFICATION)
            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
            .build()
        if (usedExternalSound) {
            // Completely silent channel for external sound events.
            channel.setSound(null, null)
        } else if (customSound != null) {
            channel.setSound(customSound, audioAttributes)
        } else {
            channel.setSound(Settings.System.DEFAULT_NOTIFICATION_URI, audioAttributes)
        }
        manager.createNotificationChannel(channel)

        // PRIORITY_HIGH affects only versions before channels existed; from Android O on, the
        // channel's importance governs.
        val n = NotificationCompat.Builder(this, channelId)
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle(title)
            .setContentText(body)
            .setAutoCancel(true)
            .setPriority(NotificationCompat.PRIORITY_HIGH)

        // This type falls back to kind rather than event. For example, "ride_started" routes to
        // "main", and "chat_message" without a bookingId routes to "notifications".
        val type = (message.data["type"] ?: message.data["notificationType"] ?: message.data["kind"] ?: "")
            .trim()
            .lowercase()
        val bookingId = (message.data["bookingId"] ?: message.data["booking_id"])
        val route = when {
            type == "support_message" -> "support/chat"
            type == "chat_message" && !bookingId.isNullOrBlank() -> "services/chat"
            (type == "service_offer" || type == "booking_update" || type == "job_started" || type == "ai_verification") && !bookingId.isNullOrBlank() -> "services/booking"
            type.startsWith("ride_") || type.startsWith("shipment_") || type.startsWith("logistics_") -> "main"
            else -> "notifications"
        }
        val rideId = message.data["rideId"] ?: message.data["ride_id"]
        val shipmentId = message.data["shipmentId"] ?: message.data["shipment_id"]
        // With CLEAR_TOP and SINGLE_TOP, an existing MainActivity instance can receive the intent;
        // only non-blank ids are added as extras.
        val intent = Intent(this, MainActivity::class.java).apply {
            action = Intent.ACTION_VIEW
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            putExtra("extra_open_route", route)
            rideId?.takeIf { it.isNotBlank() }?.let { putExtra("extra_ride_id", it) }
            shipmentId?.takeIf { it.isNotBlank() }?.let { putExtra("extra_shipment_id", it) }
            bookingId?.takeIf { it.isNotBlank() }?.let { putExtra("extra_booking_id", it) }
        }
        // The request code hashes the route plus the first non-null id, so different targets get
        // separate PendingIntents, and a repeat target has its extras replaced through
        // FLAG_UPDATE_CURRENT.
        val pendingIntent = PendingIntent.getActivity(this, (route + (rideId ?: shipmentId ?: bookingId.orEmpty())).hashCode(), intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        val builtNotification = n.setContentIntent(pendingIntent).build()
        // The id lies in 0..99999 and comes from the clock, so two messages in the same
        // millisecond share an id and the second replaces the first.
        val notificationId = (System.currentTimeMillis() % 100000L).toInt()
        manager.notify(notificationId, builtNotification)

        val currentUid = FirebaseAuth.getInstance().currentUser?.uid
        // Skipped when no user is signed in or when persisted equals "true" in any letter case.
        if (currentUid != null && !message.data["persisted"].equals("true", ignoreCase = true)) {
            val notificationType = (message.data["type"] ?: message.data["notificationType"] ?: "").trim()
            val notificationEntity = listOf(message.data["rideId"], message.data["ride_id"], message.data["shipmentId"], message.data["shipment_id"], message.data["id"]).firstOrNull { !it.isNullOrBlank() }.orEmpty()
            // For example, type "ride_update" and rideId "abc/1" give "ride_update_abc_1"; the key
            // is empty when either part is blank.
            val statusKey = if (notificationType.isBlank() || notificationEntity.isBlank()) "" else "${notificationType}_${notificationEntity}".replace('/', '_')
            // Launched on IO without being awaited, so onMessageReceived returns before the send
            // finishes.
            CoroutineScope(Dispatchers.IO).launch(block = NotificationSender(statusKey, title, body, currentUid))
        }
    }

    override fun onNewToken(token: String) {
        val currentUid = FirebaseAuth.getInstance().currentUser?.uid
        // Without a signed-in user, the new token is not forwarded here.
        if (currentUid != null) CoroutineScope(Dispatchers.IO).launch(block = TokenUpdater(currentUid, token))
    }
}
