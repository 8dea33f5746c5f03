/*
 * Opens the profile route after removing the route of MainBottomTab.WALLET and everything above
 * it.
 */
package app.navigation

import androidx.navigation.NavHostController

class ProfileNavigationTask(private val navController: NavHostController) {
    suspend operator fun invoke() {
        navController.navigate("main/profile") { popUpTo(MainBottomTab.WALLET.route) { inclusive = true } }
    }
}
