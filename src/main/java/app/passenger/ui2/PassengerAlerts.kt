package app.passenger.ui2

import android.content.Context
import android.widget.Toast
import app.feedback.SoundManager

/** A ride alert by its name: its sound (the raw resource) and its text (the string of the same name). */
object PassengerAlerts {
    fun trigger(context: Context, name: String) {
        SoundManager.playRawSound(context, name)
        val text = context.resources.getIdentifier(name, "string", context.packageName)
        if (text != 0) Toast.makeText(context, context.getString(text), Toast.LENGTH_SHORT).show()
    }
}
