/*
 * When enabled is true, scrolls the requester's target into view; otherwise run returns at once.
 */
package app.passenger.ui2

import androidx.compose.foundation.relocation.BringIntoViewRequester

class ConditionalSuspendAction(
    private val enabled: Boolean,
    private val action: BringIntoViewRequester,
) {
    suspend fun run() {
        if (enabled) {
            action.bringIntoView(null)
        }
    }
}
