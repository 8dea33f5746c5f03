package app.ui

import androidx.compose.foundation.gestures.a_2
import app.geometry.Event

/**
 * Suspend block that hands the given offset to the owner's repository.
 */
class FlingCoroutine(val owner: ScrollNode) : suspend (Event) -> Any? {
    /**
     * Only the packed offset of the event is passed on to the repository.
     */
    override suspend fun invoke(velocity: Event): Any? {
        val repo = owner.repository
        return a_2.a(repo, velocity.packedOffset)
    }
}
