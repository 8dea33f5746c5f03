/*
 * Builds the composable content for the wallet payment routes: kind picks one of five payment
 * screens, each fed an amount and an id read from the back stack entry's arguments. Every screen
 * gets a remembered WalletActionLambda whose kind matches the result type that screen reports,
 * plus a remembered AreebaConfig close handler. NavHost enters through the four-argument invoke,
 * which reaches the composable invoke by way of content.
 */
package app.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.payment.PaymentStatusScreen
import app.payment.WalletPaymentScreen
import app.payment.WalletQiCardStatusScreen
import app.payment.walletRoute
import app.payment.walletScreen
import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda

/**
 * Route kinds 0 to 3 map to callback kinds 0 to 3; any other value selects the general wallet
 * screen with callback kind 4.
 */
class WalletRouteFactory(
    private val scope: CoroutineScope,
    private val navController: NavHostController,
    private val kind: Int
) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Any, Unit> {
    // NavHost calls the graph's block with its composer and flags (boxed, so this bridge keeps
    // apart from the composable invoke below): it hands them on through a composable lambda.
    private val content: @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit = { scope, entry -> invoke(scope, entry) }

    /**
     * changed must be a boxed Int, or the cast throws.
     */
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry, composer: Composer, changed: Any) {
        (content as ComposableLambda).invoke(scope, entry, composer, changed as Int)
    }

    @Composable
    operator fun invoke(
        contentScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        when (kind) {
            0 -> {
                // An argument of "12.5" gives 12.5; a missing or unparsable one gives 0.0, and the
                // screen opens with that amount.
                val amount = backStackEntry.arguments?.getString("amount")?.toDoubleOrNull() ?: 0.0
                // A missing orderId reaches the screen as an empty string rather than null.
                val orderId = backStackEntry.arguments?.getString("orderId") ?: ""
                // The callback is keyed on scope, amount and navController, so a changed amount
                // builds a new WalletActionLambda carrying it; the close handler survives as long
                // as navController stays the same.
                PaymentStatusScreen(
                    amount = amount,
                    existingOrderId = orderId,
                    onPaymentResult = remember(scope, amount, navController) { WalletActionLambda(scope, amount, navController, 0) },
                    onClose = remember(navController) { AreebaConfig(navController, 4) }
                )
            }
            // Same pattern as kind 0, but this screen reports a String id, matching callback kind
            // 1, and closes with AreebaConfig kind 5.
            1 -> {
                val amount = backStackEntry.arguments?.getString("amount")?.toDoubleOrNull() ?: 0.0
                val orderId = backStackEntry.arguments?.getString("orderId") ?: ""
                WalletPaymentScreen(
                    amount = amount,
                    existingPaymentId = orderId,
                    onPaymentResult = remember(scope, amount, navController) { WalletActionLambda(scope, amount, navController, 1) },
                    onClose = remember(navController) { AreebaConfig(navController, 5) }
                )
            }
            // Kinds 2 and 3 repeat it with callback kinds 2 and 3 and close kinds 6 and 7.
            2 -> {
                val amount = backStackEntry.arguments?.getString("amount")?.toDoubleOrNull() ?: 0.0
                val orderId = backStackEntry.arguments?.getString("orderId") ?: ""
                WalletQiCardStatusScreen(
                    amount = amount,
                    existingGatewayOrderId = orderId,
                    onPaymentResult = remember(scope, amount, navController) { WalletActionLambda(scope, amount, navController, 2) },
                    onClose = remember(navController) { AreebaConfig(navController, 6) }
                )
            }
            3 -> {
                val amount = backStackEntry.arguments?.getString("amount")?.toDoubleOrNull() ?: 0.0
                val orderId = backStackEntry.arguments?.getString("orderId") ?: ""
                walletRoute(
                    amount = amount,
                    existingPaymentId = orderId,
                    onPaymentResult = remember(scope, amount, navController) { WalletActionLambda(scope, amount, navController, 3) },
                    onClose = remember(navController) { AreebaConfig(navController, 7) }
                )
            }
            else -> {
                val amount = backStackEntry.arguments?.getString("amount")?.toDoubleOrNull() ?: 0.0
                // Without a walletKind argument the screen is given "rider".
                val walletKind = backStackEntry.arguments?.getString("walletKind") ?: "rider"
                // No existing id is passed here, so callback kind 4 records whatever id, possibly
                // null, the screen reports.
                walletScreen(
                    amount = amount,
                    walletKind = walletKind,
                    existingExternalId = null,
                    onPaymentResult = remember(scope, amount, navController) { WalletActionLambda(scope, amount, navController, 4) },
                    onClose = remember(navController) { AreebaConfig(navController, 8) }
                )
            }
        }
    }
}
