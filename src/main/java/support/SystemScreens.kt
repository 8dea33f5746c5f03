package support

import android.content.Context
import android.content.Intent
import android.provider.Settings

/** The device's own settings screens the app sends the user to. */
object SystemScreens {
    /** The location settings, where the device's location is switched on (guess: the map's location prompt). */
    fun open(context: Context) = context.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
}
