/*
 * Passes the content and the ride id, which may be null, to ComposableContent.fetchRide.
 */
package app.passenger.ui2

import payment2.ComposableContent

internal suspend fun fetchRideLambda(activeRide: ComposableContent, id: String?) {
    ComposableContent.fetchRide(activeRide, id)
}
