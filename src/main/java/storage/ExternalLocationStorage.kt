package storage

import android.content.Context
import app.passenger.ui.LocationSession

/*
 * The app's stored strings ("passenger_prefs") as the shared-location hand-off reads and writes
 * them: the intake session where RideLayout.ModalSheet keeps it, and plain strings by key.
 */

internal fun Context.loadExternalLocationSession(): LocationSession? = RideLayout.ModalSheet.loadIntakeState(this)

internal fun Context.saveExternalLocationSession(session: LocationSession) = RideLayout.ModalSheet.saveIntakeState(this, session)

fun Context.putStoredString(key: String, value: String) =
    getSharedPreferences("passenger_prefs", Context.MODE_PRIVATE).edit().putString(key, value).apply()
