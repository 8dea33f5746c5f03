package app.passenger.ui2

import android.content.Context
import prefs.PrefStore

/**
 * Settings helpers and constants the screens call as AppConstants.X (from Java as statics); its
 * other import name is app.settings.AppConstants.
 */
object AppConstants {
    /** First index of the toggled option lists; the toggles read it and keep their own state. */
    @JvmField
    val initialIndex: Int = 0

    /** Saves a setting in the app's preferences, as PrefStore does. */
    @JvmStatic
    fun saveString(context: Context, key: String, value: String) = PrefStore.putString(context, key, value)

    /** ButtonRowContent's row: a vehicle option (VehicleOptionRow). */
    @JvmStatic
    @androidx.compose.runtime.Composable
    fun ButtonRow(icon: androidx.compose.ui.graphics.vector.ImageVector, title: String, vehicleId: String, enabled: Boolean, selected: Boolean, checked: Boolean = false, onClick: () -> Unit) =
        VehicleOptionRow(icon, title, vehicleId, enabled, selected, checked, onClick)
}

/**
 * Stands for kotlin.coroutines.intrinsics' COROUTINE_SUSPENDED marker, which the suspend bodies
 * read and discard after resuming (guess from those read-and-discard uses).
 */
object AppConstants2 {
    val TOPT: Any get() = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
    val defaultLocation: Any get() = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
}
