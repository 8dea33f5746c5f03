/*
 * Turns a payment result into a recorded wallet top-up followed by a return to the wallet, or, for
 * the grid kind, fills a LazyGridScope with one cell per item. The constructor slots are shared:
 * the first holds a CoroutineScope or an item list, the third a NavHostController or a selection
 * callback, and kind decides which reading applies. Each top-up branch keeps one order: find the
 * signed-in user, try to record, log any exception, then navigate.
 */
package app.navigation

import android.util.Log
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.navigation.NavHostController
import app.valvovik.payment.ZainCashPaymentResult
import app.passenger.ui2.ItemListRenderer
import com.google.firebase.auth.FirebaseAuth
import com.seltetix.core.models.PaymentType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Kinds 0-4 record a wallet top-up and return to the wallet; any other kind fills a grid of items.
class WalletActionLambda(
    private val scopeOrItems: Any?,
    private val amount: Double,
    private val navControllerOrOnSelect: Any?,
    private val kind: Int
) : (Any?) -> Unit {
    /**
     * Both getters cast on every access, so the grid branch must never touch them; its slots hold
     * a list and a callback, and the cast would throw ClassCastException.
     */
    private val scope: CoroutineScope get() = scopeOrItems as CoroutineScope
    private val navController: NavHostController get() = navControllerOrOnSelect as NavHostController

    override fun invoke(result: Any?) {
        when (kind) {
            0 -> {
                // Only a successful ZainCash result does anything; a failed one neither records
                // nor navigates.
                val r = result as ZainCashPaymentResult
                if (r.isSuccess) {
                    scope.launch {
                        try {
                            val uid = FirebaseAuth.getInstance().currentUser?.uid
                            if (uid != null) {
                                // The amount reported by the result wins; the constructor amount
                                // is used only when amountIqd is null, for example 0.0 if the
                                // route's amount argument was missing.
                                val amount = r.amountIqd?.toDouble() ?: amount
                                WalletTopUps.addWalletTransaction(uid, amount, r.transactionId, PaymentType.zainCash)
                            }
                        } catch (e: Exception) {
                            Log.e("WalletActionLambda", "Failed to record wallet top-up", e)
                        }
                        // Placed after the try, so the user returns to the wallet whether
                        // recording succeeded, failed or was skipped for lack of a user.
                        navController.navigate("main/wallet") { popUpTo("wallet") { inclusive = true } }
                    }
                }
            }
            // Kinds 1 to 4 carry no success flag: any invocation counts as a completed payment and
            // is recorded with the constructor amount.
            1 -> {
                val paymentId = result as String
                scope.launch {
                    try {
                        val uid = FirebaseAuth.getInstance().currentUser?.uid
                        if (uid != null) WalletTopUps.addWalletTransaction(uid, amount, paymentId, PaymentType.fibCard)
                    } catch (e: Exception) {
                        Log.e("WalletActionLambda", "Failed to record wallet top-up", e)
                    }
                    navController.navigate("main/wallet") { popUpTo("wallet") { inclusive = true } }
                }
            }
            2 -> {
                val gatewayOrderId = result as String
                scope.launch {
                    try {
                        val uid = FirebaseAuth.getInstance().currentUser?.uid
                        if (uid != null) WalletTopUps.addWalletTransaction(uid, amount, gatewayOrderId, PaymentType.qiCard)
                    } catch (e: Exception) {
                        Log.e("WalletActionLambda", "Failed to record wallet top-up", e)
                    }
                    navController.navigate("main/wallet") { popUpTo("wallet") { inclusive = true } }
                }
            }
            3 -> {
                // Kinds 3 and 4 accept a null id and pass it on unchanged, while the casts in
                // kinds 1 and 2 fail on null.
                val paymentId = result as String?
                scope.launch {
                    try {
                        val uid = FirebaseAuth.getInstance().currentUser?.uid
                        if (uid != null) WalletTopUps.addWalletTransaction(uid, amount, paymentId, PaymentType.areeba)
                    } catch (e: Exception) {
                        Log.e("WalletActionLambda", "Failed to record wallet top-up", e)
                    }
                    navController.navigate("main/wallet") { popUpTo("wallet") { inclusive = true } }
                }
            }
            4 -> {
                val externalId = result as String?
                scope.launch {
                    try {
                        val uid = FirebaseAuth.getInstance().currentUser?.uid
                        if (uid != null) WalletTopUps.addWalletTransaction(uid, amount, externalId, PaymentType.valvovik)
                    } catch (e: Exception) {
                        Log.e("WalletActionLambda", "Failed to record wallet top-up", e)
                    }
                    navController.navigate("main/wallet") { popUpTo("wallet") { inclusive = true } }
                }
            }
            else -> {
                // Generics are erased, so the third-slot cast below checks only that the value is
                // a one-argument function.
                val gridScope = result as LazyGridScope
                val items = scopeOrItems as List<*>
                val renderer = ItemListRenderer(items, amount, navControllerOrOnSelect as (Any?) -> Unit)
                // An empty list adds no cells; every cell defers to the one shared renderer with
                // its item scope and index.
                gridScope.items(items.size) { index -> renderer(this, index) }
            }
        }
    }
}
