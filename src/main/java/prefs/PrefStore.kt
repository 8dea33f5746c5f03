package prefs

import android.content.Context

/** String settings in the app's "passenger_prefs" store. */
object PrefStore {
    private fun prefs(context: Context) = context.getSharedPreferences("passenger_prefs", Context.MODE_PRIVATE)

    fun getString(context: Context, key: String, defaultValue: String): String =
        prefs(context).getString(key, defaultValue) ?: defaultValue

    fun putString(context: Context, key: String, value: String) {
        prefs(context).edit().putString(key, value).apply()
    }
}
