/*
 * Loads the persisted external-location state for the given context when initialize is awaited.
 */
package app.passenger.ui2

import android.content.Context
import app.passenger.ui.ExternalLocationIntake

class ContextInitializer(private val context: Context) {
    suspend fun initialize() {
        ExternalLocationIntake.loadPersistedState(context)
    }
}
