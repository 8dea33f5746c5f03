/*
 * Builds the settings list entry for an account: one instance, used as a lazy-list item, draws
 * AccountGroupCard and gives it a second instance of the same class whose rows fill the card. The
 * rows, in order, are language, dark mode, senior mode and notifications, separated by dividers.
 * Both instances carry the same constructor values, so subtitle, the theme state, the senior-mode
 * state, the repository and the coroutine scope reach the rows unchanged, and reading
 * themeState.value and seniorModeState.value during composition ties the switches to those states.
 */
package app.passenger.ui2

import android.content.Context
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.TextFields
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.res.stringResource
import com.toptaxi.passenger.R
import app.icons.darkModeIcon
import app.ride.UserRepository
import extensions.notificationsIcon
import app.icons.CardAlignment
import kotlinx.coroutines.CoroutineScope

class SettingsContent(
    private val subtitle: String,
    private val onLanguageClick: Function1<Any?, Any?>,
    private val context: Context,
    private val accountId: String,
    private val coroutineScope: CoroutineScope,
    private val repository: UserRepository,
    private val themeState: State<String>,
    private val seniorModeState: MutableState<Boolean>,
    private val kind: Int
) : @Composable (Any?) -> Unit {
    // Kind 0 draws the rows inside the account card; any other kind is the list item holding that card.
    @Composable
    override fun invoke(receiver: Any?) {
        // The composer and changed flags a hand-written Function3 would be given: the current
        // composer, and no flags, so the group is never skipped.
        val composerArg: Any? = currentComposer
        val changedArg: Any? = 0
        when (kind) {
            0 -> {
                val accountGroup = receiver as ColumnScope
                val composer = composerArg as Composer
                val flags = (changedArg as Number).toInt()
                if ((flags and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val icon = CardAlignment.languageIcon()
                    val label = stringResource(R.string.passenger_settings_language)
                    // Language and notifications both go through onLanguageClick via
                    // NavigationCallback, told apart only by the first argument, 16 here and 17
                    // below.
                    val onClick: Function0<Unit> = NavigationCallback(16, onLanguageClick)
                    SettingsOptionRow(icon, label, subtitle, onClick = onClick)
                    SettingsDivider(0)
                    val darkIcon = darkModeIcon()
                    val darkLabel = stringResource(R.string.parity18_dark_mode)
                    // Dark mode is on only when the theme string equals "dark" exactly; any other
                    // value, for instance "Dark" with a capital, shows the switch off.
                    val darkChecked = themeState.value == "dark"
                    val onDarkToggle: Function1<Boolean, Unit> = ContextToggleCallback(context, 1)
                    SwitchSettingsRow(darkIcon, darkLabel, darkChecked, onDarkToggle)
                    SettingsDivider(0)
                    // Senior mode is the only switch row given a subtitle, passed as the last
                    // argument.
                    val seniorIcon = Icons.Filled.TextFields
                    val seniorTitle = stringResource(R.string.parity18_senior_mode_title)
                    val seniorSubtitle = stringResource(R.string.parity18_senior_mode_subtitle)
                    val seniorChecked = seniorModeState.value
                    // Unlike the dark toggle, the senior toggle receives seniorModeState itself
                    // along with the account id, repository and scope.
                    val onSeniorToggle: Function1<Boolean, Unit> =
                        SeniorModeToggle(context, accountId, seniorModeState, coroutineScope, repository)
                    SwitchSettingsRow(seniorIcon, seniorTitle, seniorChecked, onSeniorToggle, seniorSubtitle)
                    SettingsDivider(0)
                    val notifIcon = notificationsIcon()
                    val notifLabel = stringResource(R.string.passenger_menu_notifications)
                    val onNotif: Function0<Unit> = NavigationCallback(17, onLanguageClick)
                    SettingsOptionRow(notifIcon, notifLabel, onClick = onNotif)
                }
                return Unit
            }
            else -> {
                val itemScope = receiver as LazyItemScope
                val composer = composerArg as Composer
                val flags = (changedArg as Number).toInt()
                if ((0x11 and flags) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The inner content is kind 0 with every other field copied, so this branch
                    // draws only the card shell and the rows come from the case above.
                    AccountGroupCard(
                        rememberComposableLambda(
                            1281255518,
                            true,
                            SettingsContent(subtitle, onLanguageClick, context, accountId, coroutineScope, repository, themeState, seniorModeState, 0)
                        )
                    )
                }
                return Unit
            }
        }
    }
}
