package app.passenger.ui2

import androidx.navigation.NavController
import androidx.navigation.NavOptionsBuilder
import com.seltetix.core.models.User

/**
 * Options of the auth redirects (kinds 12 login, 13 onboarding, 14 main): the whole back stack
 * goes, so back from the screen reached leaves the app instead of returning to the one left.
 */
class NavControllerAction(private val navigator: NavController, private val kind: Int) : (NavOptionsBuilder) -> Unit {
    override fun invoke(options: NavOptionsBuilder) {
        options.popUpTo(navigator.graph.id) { inclusive = true }
        options.launchSingleTop = true
    }
}

/** Whether the user has finished the profile, as the redirect asks it. */
fun User.isProfileCompleted(): Boolean = isProfileCompleted
