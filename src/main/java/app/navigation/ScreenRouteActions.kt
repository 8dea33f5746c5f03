package app.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.navigation.NavHostController
import app.common.signOutToLogin
import app.payment.ActionRouter
import app.payment.AddressNormalizer
import app.payment.AppUiHelpers
import app.payment.ComposeUtilsKt
import app.payment.FareCalculator
import app.payment.StringUtils
import app.ride.AuthRepository
import RideLayout.ModalSheet
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import maps.MapUtils

/**
 * The callbacks of the graph's screen routes (ComposableRoute): NavAction 21 opens the support chat,
 * its other ids go back; NavArgAction opens a ride's chat (5) or the route a menu entry names.
 */
class NavAction(private val navController: NavHostController, private val id: Int) : () -> Unit {
    override fun invoke() {
        if (id == 21) navController.navigate("support/chat") else navController.popBackStack()
    }
}

class NavArgAction(private val navController: NavHostController, private val id: Int) : (Any?) -> Unit {
    override fun invoke(arg: Any?) = navController.navigate(if (id == 5) "chat/$arg" else arg.toString())
}

/** The profile routes' backs: the edited profile (0) returns, or goes to login once the account is gone. */
class ScreenNavAction(private val navController: NavHostController, private val id: Int) : () -> Unit {
    override fun invoke() {
        if (id == 0 && FirebaseAuth.getInstance().currentUser == null) navController.navigate("login") { popUpTo(0) } else navController.popBackStack()
    }
}

/** The menu route's effect: it opens the profile tab (ProfileNavigationTask). */
class SuspendedRoute(private val navController: NavHostController, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = ProfileNavigationTask(navController)()
}

/** The profile's sign-out (kind 2): the session is cleaned up and the app returns to login. */
class RepositoryScopeAction(private val scope: CoroutineScope, private val navController: NavHostController, private val repository: AuthRepository, private val kind: Int) : () -> Unit {
    override fun invoke() = signOutToLogin(scope, repository, navController)
}

// The screen routes call each screen with the composer and change flags, as the Compose compiler
// emits the call; these hand on to the screen's composable.
@Suppress("UNCHECKED_CAST")
private fun handOn(composer: Composer, changed: Int, content: @Composable () -> Unit) = (content as (Composer, Int) -> Unit)(composer, changed)

fun AddressNormalizer.AddressScreen(changed: Int, composer: Composer, onBack: Function0<*>, onOpenSupport: Function0<*>, onOpenChat: Function1<*, *>) =
    handOn(composer, changed) { AddressScreen({ onBack() }, { onOpenSupport() }, onOpenChat as (Any?) -> Unit) }
fun ComposeUtilsKt.AiChatScreen(onBack: Function0<*>, composer: Composer, changed: Int) = handOn(composer, changed) { AiChatScreen { onBack() } }
fun ComposeUtilsKt.BalanceScreen(onBack: Function0<*>, composer: Composer, changed: Int) = handOn(composer, changed) { BalanceScreen { onBack() } }
/** The graph's support/about (ScreenRoute 3) under this name: the about page; the FAQ is its one-argument form. */
fun ModalSheet.SheetScreen(onBack: Function0<*>, composer: Composer, changed: Int) = handOn(composer, changed) { app.passenger.ui2.AboutScreen { onBack() } }
fun ModalSheet.SheetDetailScreen(onBack: Function0<*>, composer: Composer, changed: Int) = handOn(composer, changed) { SheetDetailScreen { onBack() } }
fun StringUtils.TextScreen(onBack: Function0<*>, composer: Composer, changed: Int) = handOn(composer, changed) { TextScreen { onBack() } }
fun StringUtils.TextDetailScreen(onBack: Function0<*>, composer: Composer, changed: Int) = handOn(composer, changed) { TextDetailScreen { onBack() } }
/** Default mask 2: the repository is the screen's own. */
fun StringUtils.TextEditScreen(onBack: Function0<*>, repository: app.ride.UserRepository?, composer: Composer, changed: Int, defaults: Int) =
    handOn(composer, changed) { if (repository == null || defaults and 2 != 0) TextEditScreen({ onBack() }) else TextEditScreen({ onBack() }, repository) }
fun FareCalculator.FareScreen(onBack: Function0<*>, composer: Composer, changed: Int) = handOn(composer, changed) { FareScreen { onBack() } }
fun FareCalculator.FareDetailScreen(onBack: Function0<*>, composer: Composer, changed: Int) = handOn(composer, changed) { FareDetailScreen { onBack() } }
fun MapUtils.MapScreen(onFinished: Function0<*>, composer: Composer, changed: Int) = handOn(composer, changed) { MapScreen { onFinished() } }
fun ActionRouter.ActionScreen(onBack: Function0<*>, composer: Composer, changed: Int) = handOn(composer, changed) { ActionScreen { onBack() } }
fun AppUiHelpers.AppScreen(onBack: Function0<*>, composer: Composer, changed: Int) = handOn(composer, changed) { AppScreen { onBack() } }
