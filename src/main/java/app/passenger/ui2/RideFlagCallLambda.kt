package app.passenger.ui2

import J.b_2

/**
 * Does nothing unless flag is true; then passes null to onCall.
 */
internal suspend fun rideFlagCallLambda(flag: Boolean, onCall: b_2) {
    if (flag) {
        onCall.a(null)
    }
}
