/*
 * Scrolls the requester's target into view only when the flag is set.
 */
package app.passenger.ui2

import androidx.compose.foundation.relocation.BringIntoViewRequester

internal suspend fun rideFlagCallLambda(flag: Boolean, onCall: BringIntoViewRequester) {
    if (flag) {
        onCall.bringIntoView(null)
    }
}
