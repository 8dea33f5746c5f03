package app.passenger.ui2

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import app.ads.AdLayout
import app.ride.PassengerProfileRewardConfig
import app.ride.UserRepository
import com.seltetix.core.models.Ad
import com.seltetix.core.models.User
import kotlinx.coroutines.CoroutineScope

/*
 * The forms in which the first commit's menu list (RideDetailsContent, built by AdSectionContent)
 * calls the menu's pieces.
 */

/** What the menu's onSelect is given: a route or a menu key (ScreenSectionLambda's, SettingsContent's). */
typealias RideType = Any?

/** The menu's header over the user's and the sign-in states: MenuComposable with their values (the header opens nothing here). */
@Composable
fun MenuComposable(ad: Ad?, adLayout: AdLayout, user: MutableState<User?>, loggedIn: MutableState<Boolean>) =
    MenuComposable(ad, user.value, loggedIn.value) {}

/** The settings group over a theme state of any type: SettingsContent with the theme key as text, drawn in this item (kind 1 in its card). */
@Composable
fun LazyItemScope.SettingsContent(
    subtitle: String, onLanguageClick: (RideType) -> Unit, context: Context, accountId: String, coroutineScope: CoroutineScope,
    repository: UserRepository, themeState: MutableState<Any?>, seniorModeState: MutableState<Boolean>, kind: Int,
) {
    val theme = remember(themeState) { derivedStateOf { themeState.value.toString() } }
    // Kind 1 wraps the kind 0 rows in the account card through a ComposableLambda, which cannot
    // run a class's composable invoke, so the card is built here around the kind 0 rows.
    if (kind == 0) SettingsContent(subtitle, onLanguageClick, context, accountId, coroutineScope, repository, theme, seniorModeState, 0)(this)
    else AccountGroupCard { SettingsContent(subtitle, onLanguageClick, context, accountId, coroutineScope, repository, theme, seniorModeState, 0)(this) }
}

/** PassengerScreenContent4 over a flag, drawn in this item (kind 4: the logout row over the dialog's flag). */
@Suppress("UNCHECKED_CAST")
@Composable
fun LazyItemScope.PassengerScreenContent4(index: Int, flag: MutableState<Boolean>) =
    PassengerScreenContent4(index, flag as MutableState<Any?>).invoke(this, currentComposer, 0)

/**
 * A menu group opening what the user picks: kind 1 the profile-completion reward card over the
 * reward's state, any other kind the account rows over the user's state.
 */
@Composable
fun SelectableItemContent(onSelect: (RideType) -> Unit, state: MutableState<*>, kind: Int) {
    if (kind == 1) {
        ProfileScreens.RewardCard((state.value as PassengerProfileRewardConfig).amount, route(11, onSelect))
    } else {
        AccountRows(state.value as User?, onSelect)
    }
}

/**
 * RideDetailsContent as AdSectionContent builds it: its states are typed there by the form fields
 * they stand beside, and are the same state holders RideDetailsContent reads.
 */
@Suppress("UNCHECKED_CAST")
fun RideDetailsContent(
    showBanner: Boolean, ad: Ad?, adLayout: AdLayout, currentUser: MutableState<String>, loggedIn: MutableState<String>,
    showSignInPrompt: MutableState<String>, errorMessage: MutableState<String>, colors: androidx.compose.material3.ColorScheme, title: String,
    pricingState: MutableState<String>, onSelect: (RideType) -> Unit, destination: String, context: Context, scope: CoroutineScope,
    viewModel: UserRepository, listState: MutableState<Any?>, routeState: MutableState<String>, favoritesState: MutableState<Boolean>,
): RideDetailsContent = RideDetailsContent(
    showBanner, ad, adLayout, currentUser as MutableState<User?>, loggedIn as MutableState<Boolean>,
    showSignInPrompt as MutableState<Boolean>, errorMessage as MutableState<String?>, colors, title,
    pricingState as MutableState<PassengerProfileRewardConfig>, onSelect, destination, context, scope, viewModel, listState,
    routeState as MutableState<Boolean>, favoritesState,
)
