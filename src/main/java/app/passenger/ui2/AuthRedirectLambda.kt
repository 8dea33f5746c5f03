/*
 * Works out which auth screen the app should show and navigates there. It reads the current route
 * from authState and maps it to an AppScreen. loggedIn, requiresOnboarding and user then pick a
 * target screen in a fixed order. navigator moves only when the route is not already on that
 * target.
 */
package app.passenger.ui2

import androidx.compose.runtime.MutableState
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import com.seltetix.core.models.User
import com.seltetix.core.models.isDriver
import com.seltetix.core.models.isPassenger
import kotlinx.coroutines.CoroutineScope
import util.ValueExt

class AuthRedirectLambda(
    val loggedIn: Boolean,
    val user: User?,
    val requiresOnboarding: Boolean,
    val navigator: NavController,
    val authState: MutableState<NavBackStackEntry?>) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is unused, so every input comes from the constructor fields. Example:
     * with route "root", current is null; with loggedIn true and user null, the target is loading
     * and nothing navigates.
     */
    override suspend fun invoke(p1: CoroutineScope) {
        val backStackEntry: NavBackStackEntry? = authState.value
        val route: String? = backStackEntry?.destination?.route
        // Screen the current route belongs to, if any
        val current: AppScreen? = if (route == "login") {
            AppScreen.login
        } else if (route == "onboarding") {
            AppScreen.onboarding
        } else if (route == "otp/{verificationId}/{phoneNumber}" || route != null && route.startsWith("otp/")) {
            AppScreen.otp
        } else if (ValueExt.isMainRoute(route)) {
            AppScreen.main
        } else if (route != null && route != "root") {
            AppScreen.main
        } else {
            null
        }
        // Screen the user should be on; the OTP screen is never left from here
        var target: AppScreen = AppScreen.otp
        if (current != AppScreen.otp) {
            // This check runs before the login check, so a required onboarding already on screen
            // is kept even when loggedIn is false.
            if (requiresOnboarding && current == AppScreen.onboarding) {
                target = AppScreen.onboarding
            } else if (!loggedIn) {
                target = AppScreen.login
            } else if (requiresOnboarding && current != AppScreen.main) {
                target = AppScreen.onboarding
            } else if (user == null) {
                target = AppScreen.loading
            } else if (requiresOnboarding && !user.isProfileCompleted()) {
                target = AppScreen.onboarding
            } else if (current == AppScreen.onboarding && !user.isProfileCompleted()) {
                target = AppScreen.onboarding
            } else {
                // A user who is neither passenger nor driver is sent to login.
                target = if (user.isPassenger() || user.isDriver()) {
                    AppScreen.main
                } else {
                    AppScreen.login
                }
            }
        }
        when (target) {
            AppScreen.loading, AppScreen.otp -> {
            }
            AppScreen.login -> {
                // Each branch first compares against the current route, so invoking again on the
                // target screen does nothing.
                if (route != "login") {
                    navigator.navigate("login", NavControllerAction(navigator, 12))
                }
            }
            AppScreen.onboarding -> {
                if (route != "onboarding") {
                    navigator.navigate("onboarding", NavControllerAction(navigator, 13))
                }
            }
            AppScreen.main -> {
                // This uses isMainRoute rather than current, so a non-null route that was mapped
                // to main only as a fallback still navigates to "main".
                if (!ValueExt.isMainRoute(route)) {
                    navigator.navigate("main", NavControllerAction(navigator, 14))
                }
            }
        }
    }
}
