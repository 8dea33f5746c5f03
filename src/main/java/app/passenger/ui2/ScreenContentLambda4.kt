/*
 * Builds one piece of Compose UI around a single click callback, choosing it by a fixed index
 * given at construction. Most indices show ActionRouter.Screen with a title string, passing the
 * callback as back navigation, as the action, or as both. A few indices build columns, buttons or
 * top app bars inline. Index 16 nests a second instance of this class with index 15 as its
 * navigation icon, so both share the same callback.
 */
package app.passenger.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.passenger.profile.ButtonVariant
import app.payment.ActionRouter
import app.components.ButtonUi.PrimaryButton
import app.components.ButtonUi
import app.passenger.theme.PassengerThemeDefaults
import com.toptaxi.passenger.R

/**
 * The callback and index are fixed per instance, so each index always shows the same content with
 * the same handler.
 */
class ScreenContentLambda4(
    private val onClick: (() -> Unit)?,
    private val screenIndex: Int,
) : Function2<Composer, Int, Unit> {
    /**
     * Runs as a composable lambda body, taking the Composer and change bits from its caller.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    override fun invoke(composer: Composer, changed: Int) {
        // Inputs unchanged and skipping allowed: keep the previously composed content.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        composer.content {
        // Any index outside 0 to 24, such as 25 or -1, falls to the wallet screen in the else
        // branch.
        when (screenIndex) {
            // Index 0 has no back navigation; the callback only runs through the action labelled
            // with the done string.
            0 -> ActionRouter.Screen(title = stringResource(R.string.passenger_about_title), actionLabel = stringResource(R.string.common_done), onAction = onClick)
            // Back navigation and the cancel action call the same callback, so both do the same
            // thing.
            1 -> ActionRouter.Screen(title = stringResource(R.string.passenger_wallet_add_funds), onNavigateBack = onClick, actionLabel = stringResource(R.string.common_cancel), onAction = onClick)
            2 -> ActionRouter.Screen(title = stringResource(R.string.complaints_title), onNavigateBack = onClick)
            3 -> ActionRouter.Screen(title = stringResource(R.string.passenger_profile_reward_title), onNavigateBack = onClick)
            // The nullable callback goes straight to PrimaryButton, so this branch still composes
            // when onClick is null.
            4 -> Column(modifier = Modifier.padding(20.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) { Text(text = stringResource(R.string.passenger_profile_completion_unavailable_title), fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleMedium); Text(text = stringResource(R.string.passenger_profile_completion_unavailable_subtitle), color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodyMedium); PrimaryButton(text = stringResource(R.string.common_done), onClick = onClick, modifier = Modifier.fillMaxWidth(1f), variant = ButtonVariant.Primary) }
            5 -> ActionRouter.Screen(title = stringResource(R.string.passenger_conversations_title), onNavigateBack = onClick)
            6 -> ActionRouter.Screen(title = stringResource(R.string.passenger_faq_title), onNavigateBack = onClick)
            7 -> ActionRouter.Screen(title = stringResource(R.string.passenger_invite_title), onNavigateBack = onClick)
            // Index 8 needs a non-null onClick: the !! throws NullPointerException during
            // composition when it is null.
            8 -> Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp, vertical = 28.dp), verticalArrangement = Arrangement.spacedBy(14.dp), horizontalAlignment = Alignment.CenterHorizontally) { Icon(ButtonUi.icon(), contentDescription = null, modifier = Modifier.size(46.dp), tint = PassengerThemeDefaults.colors.primary); Text(text = stringResource(R.string.passenger_logistics_unavailable_city), color = PassengerThemeDefaults.colors.textSecondary, textAlign = TextAlign.Center, style = MaterialTheme.typography.titleMedium); TextButton(onClick = onClick!!, modifier = Modifier.fillMaxWidth(), content = LogisticsComposables.buttonContent) }
            9 -> ActionRouter.Screen(title = stringResource(R.string.passenger_history_services_logistics), onNavigateBack = onClick)
            10 -> ActionRouter.Screen(title = stringResource(R.string.passenger_notifications_title), onNavigateBack = onClick)
            11 -> ActionRouter.Screen(title = stringResource(R.string.passenger_aio_offers_shortcut), onNavigateBack = onClick)
            // When onClick is null, index 12 emits nothing at all rather than a disabled button.
            12 -> if (onClick != null) {
                IconButton(onClick = onClick, content = RideComposableHolder.composableLambda2)
            }

            13 -> ActionRouter.Screen(title = stringResource(R.string.passenger_menu_payment_methods), onNavigateBack = onClick, actionLabel = stringResource(R.string.common_done), onAction = onClick)
            14 -> ActionRouter.Screen(title = stringResource(R.string.passenger_promos_title), onNavigateBack = onClick)
            // Like index 8, index 15 needs a non-null onClick because of the !! on the callback.
            15 -> TextButton(onClick = onClick!!, content = RideStyleKeys.bodyStyle)
            // The navigation icon is this class with index 15, so index 16 also needs a non-null
            // onClick. The fixed key and the true flag are passed unchanged to
            // rememberComposableLambda.
            16 -> TopAppBar(title = RideStyleKeys.titleStyle, navigationIcon = rememberComposableLambda(-1689360781, true, ScreenContentLambda4(onClick, 15)))
            17 -> ActionRouter.Screen(title = stringResource(R.string.passenger_history_title), onNavigateBack = onClick)
            // The actions slot wraps OffersWheelLambda with index 1 and the same callback, drawn
            // over a transparent bar container.
            18 -> CenterAlignedTopAppBar(title = IconKeys.title, actions = rememberComposableLambda(1424215429, true, OffersWheelLambda(onClick, 1)), colors = TopAppBarDefaults.centerAlignedTopAppBarColors(containerColor = Color.Transparent))
            // Matches index 18, but uses DialogKeys.title and OffersWheelLambda index 2.
            19 -> CenterAlignedTopAppBar(title = DialogKeys.title, actions = rememberComposableLambda(72168043, true, OffersWheelLambda(onClick, 2)), colors = TopAppBarDefaults.centerAlignedTopAppBarColors(containerColor = Color.Transparent))
            20 -> ActionRouter.Screen(title = stringResource(R.string.passenger_logistics_detail_title), onNavigateBack = onClick)
            21 -> ActionRouter.Screen(title = stringResource(R.string.passenger_sos_chat_title), onNavigateBack = onClick)
            22 -> ActionRouter.Screen(title = stringResource(R.string.passenger_sos_title), onNavigateBack = onClick)
            23 -> ActionRouter.Screen(title = stringResource(R.string.passenger_support_chat_title), onNavigateBack = onClick)
            24 -> ActionRouter.Screen(title = stringResource(R.string.passenger_trusted_contact_title), onNavigateBack = onClick)
            else -> ActionRouter.Screen(title = stringResource(R.string.passenger_wallet_title), onNavigateBack = onClick)
        }
        }
    }
}
