package app.common

import android.content.Context
import prefs.PrefStore

internal fun readPreference(context: Context, key: String, defaultValue: String): String =
    PrefStore.getString(context, key, defaultValue)

internal fun writePreference(context: Context, key: String, value: String) =
    PrefStore.putString(context, key, value)
