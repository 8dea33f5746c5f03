package app.navigation

import androidx.navigation.NavHostController

/** The gateway screens' close action (WalletRouteFactory's onClose, kinds 4 to 8): back to where the top-up started. */
class AreebaConfig(private val navController: NavHostController, private val kind: Int) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
