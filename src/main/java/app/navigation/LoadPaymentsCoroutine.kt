/*
 * Loading payments is only a suspending call to the repository's refresh.
 */
package app.navigation

import app.ride.AuthRepository

suspend fun loadPayments(source: AuthRepository) {
    source.refresh()
}
