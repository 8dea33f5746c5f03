package app.passenger.ui2

import android.app.NotificationManager
import android.content.Context
import androidx.core.app.NotificationCompat
import com.toptaxi.passenger.R

/**
 * A ride alert by its name: a notification on the alert's own channel, which plays the raw sound
 * of that name (PassengerApp makes the channel), with the text of the string of that name.
 */
object PassengerAlerts {
    fun trigger(context: Context, name: String) {
        val manager = context.getSystemService(NotificationManager::class.java) ?: return
        val text = context.resources.getIdentifier(name, "string", context.packageName)
        val notification = NotificationCompat.Builder(context, "seltetix_passenger_updates_${name}_v3")
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle(if (text != 0) context.getString(text) else name)
            .setAutoCancel(true)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .build()
        runCatching { manager.notify(name.hashCode(), notification) }
    }
}
