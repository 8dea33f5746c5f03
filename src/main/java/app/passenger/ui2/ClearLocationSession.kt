/*
 * Expires a pending external-location session instead of deleting it. When the live intake still
 * carries this session's id, a copy stamped to expire and update now is persisted, then published
 * to the shared state.
 */
package app.passenger.ui2

import android.content.Context
import app.passenger.ui.ExternalLocationIntake
import app.passenger.ui.LocationSession

private class ClearLocationSession(
    private val context: Context,
    private val session: LocationSession,
) : suspend () -> Unit {
    override suspend fun invoke() {
        val storage = ExternalLocationIntake
        val sid = session.envelope.sessionId
        val cur = storage.intakeState.value
        if (cur != null && cur.envelope.sessionId == sid) {
            val currentTimeMillis = System.currentTimeMillis()
            val updated = cur.copy(expiresAt = System.currentTimeMillis(), updatedAt = currentTimeMillis)
            RideLayout.ModalSheet.persist(context, updated)
            storage.intakeState.value = updated
        }
    }
}
