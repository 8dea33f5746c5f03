/*
 * Loading the wallet likewise just suspends on the repository's refresh.
 */
package app.navigation

import app.ride.AuthRepository

suspend fun loadWallet(source: AuthRepository) {
    source.refresh()
}
