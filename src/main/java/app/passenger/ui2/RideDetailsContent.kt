package app.passenger.ui2

import androidx.compose.foundation.lazy.LazyListScope
import app.ads.AdLayout
import app.ride.PassengerProfileRewardConfig
import app.ride.UserRepository
import com.seltetix.core.models.User
import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.MutableState

/**
 * Builds the lazy list for the ride details screen. Items are added in a fixed order, and that
 * order is the order shown on screen.
 */
class RideDetailsContent(
    val showBanner: Boolean,
    val ad: com.seltetix.core.models.Ad?,
    val navigator: AdLayout,
    val currentUser: androidx.compose.runtime.MutableState<User?>,
    val loggedIn: androidx.compose.runtime.MutableState<Boolean>,
    val showSignInPrompt: androidx.compose.runtime.MutableState<Boolean>,
    val errorMessage: androidx.compose.runtime.MutableState<String?>,
    val snackbarHost: androidx.compose.material3.ColorScheme,
    val title: String,
    val pricingState: androidx.compose.runtime.MutableState<PassengerProfileRewardConfig>,
    val onSelect: (RideType) -> Unit,
    val destination: String,
    val context: android.content.Context,
    val scope: CoroutineScope,
    val viewModel: UserRepository,
    val listState: MutableState<Any?>,
    val routeState: androidx.compose.runtime.MutableState<Boolean>,
    val favoritesState: androidx.compose.runtime.MutableState<Boolean>
) : (LazyListScope) -> Unit {
    override fun invoke(p1: LazyListScope) {
        p1.item { MenuComposable(ad, navigator, currentUser, loggedIn) }
        // The sign-in prompt appears only when it is requested and there is no current user.
        if (showSignInPrompt.value && currentUser.value == null) {
            p1.item(content = NavDestinations.searchDestination)
        }
        // The error item is added only for a non-blank message. Null, empty and whitespace-only
        // messages are skipped.
        errorMessage.value.takeUnless { it.isNullOrBlank() }
            ?.let { p1.item { ComposeLambda(5,snackbarHost, errorMessage) } }
        p1.item { ComposeLambda(6,title, currentUser) }
        // The reward banner needs all three conditions: the banner is allowed, the config is
        // enabled, and the amount is positive. An amount of zero hides it.
        if (showBanner && pricingState.value.enabled && pricingState.value.amount > 0) {
            p1.item { SelectableItemContent(onSelect, pricingState,1) }
        }
        p1.item(content = NavDestinations.tripDestination)
        p1.item { SelectableItemContent(onSelect, currentUser,3) }
        p1.item(content = NavDestinations.historyDestination)
        p1.item { SettingsContent(destination, onSelect, context, title, scope, viewModel, listState, routeState,1) }
        p1.item(content = NavDestinations.profileDestination)
        p1.item { ScreenSectionLambda(1, onSelect) }
        p1.item { PassengerScreenContent4(4, favoritesState) }
        p1.item(content = NavDestinations.walletDestination)
        p1.item(content = NavDestinations.supportDestination)

    }

}
