package app.payment

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import app.ride.UserRepository
import com.google.firebase.auth.FirebaseAuth
import com.seltetix.core.models.User
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import app.passenger.ui2.PushTokenFetcher
import app.passenger.ui2.CollapsingScrollState
import app.passenger.ui2.ScreenContentBuilder
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import app.passenger.ui2.NavigationRouteCallback
import app.passenger.ui2.RouteNavigationAction

/**
 * The signed-in hub under routes main and main/{tab}: the tabs (home, intercity, history, wallet,
 * profile, aio) in a NavHost of their own, starting at [tab], and the bottom bar over them, which
 * moves between tabs as NavigationRouteCallback kind 0 does (single top, restoring each tab's
 * state); its home item stands for aio too, and tapping it there opens aio, as the aio screen's bar
 * does. [onLogout] signs out, [onOpenChat] opens a ride's chat and [onNavigate] opens any other
 * route of the app's graph. As it opens, it stores the user's push token (PushTokenFetcher).
 */
@Composable
fun MainScreen(tab: String, onLogout: Function0<*>, onOpenChat: (String) -> Unit, onNavigate: (String) -> Unit) {
    val tokenScope = rememberCoroutineScope()
    LaunchedEffect(Unit, block = PushTokenFetcher(true, tokenScope, remember { UserRepository() }))
    // A suspended rider sees the suspension, its countdown and the ways out instead of the tabs.
    val suspension = riderSuspension()
    if (suspension != null) {
        AccountSuspendedScreen(suspension.riderSuspendedReason, suspension.riderSuspendedUntil, { onNavigate("support/chat") }, { onLogout.invoke() })
        return
    }
    val tabNav = rememberNavController()
    val entry by tabNav.currentBackStackEntryAsState()
    Box(Modifier.fillMaxSize()) {
        // The tab host is the first commit's ScreenContentBuilder kind 1 over the tab graph; the
        // ride banner stands over the whole app graph in MapScreen, so this one stays hidden.
        ScreenContentBuilder(tabNav, tab, remember { CollapsingScrollState() }, onOpenChat, onNavigate, onLogout, { _: Any? -> }, remember { mutableStateOf(null) }, remember { mutableStateOf(false) })(PaddingValues())
        FloatingBottomNavBar(
            modifier = Modifier.align(Alignment.BottomCenter),
            currentRoute = entry?.destination?.route ?: tab,
            onNavigate = NavigationRouteCallback(tabNav, 0),
            onReselect = { RouteNavigationAction(2, NavigationRouteCallback(tabNav, 0)).invoke() },
        )
    }
}

/** The signed-in user while their rider account is suspended, else null (the user document, as it changes). */
@Composable
private fun riderSuspension(): User? {
    val uid = FirebaseAuth.getInstance().currentUser?.uid ?: return null
    val user = produceState<User?>(null, uid) { UserRepository().documentFlow(uid).collect { value = it } }.value
    return user?.takeIf { it.riderAccountStatus.equals("suspended", ignoreCase = true) }
}
