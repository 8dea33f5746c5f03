/*
 * Defines reusable Compose content blocks as lambda-valued properties of a singleton, so each
 * block is built once and every caller passes the same instance into a slot. The receiver type of
 * each lambda decides where it fits: ColumnScope blocks fill card bodies, RowScope blocks fill
 * button labels, LazyItemScope blocks become list items, and the PaddingValues block is a scaffold
 * body. Each block reads its text through stringResource when it composes, so the text follows the
 * current resources. The @JvmField aliases at the end expose these same instances as plain fields
 * for Java code. They read the properties above them while the object initializes, so they must
 * stay declared after them.
 */
package app.passenger.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material.icons.filled.Email
import androidx.compose.material.icons.filled.Forum
import androidx.compose.material.icons.filled.Language
import androidx.compose.material.icons.filled.Phone
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.toptaxi.passenger.R
import app.passenger.theme.PassengerThemeDefaults

/**
 * Shared composable content for the passenger screens: card bodies, button labels,
 * the scaffold surface and lazy list items.
 */
object PassengerScreenLambdas {

    /**
     * The inner Column holds the padding and spacing, so the caller's card supplies the outer
     * shape. This block adds only a 16 dp inset and 8 dp between the heading and the description.
     */
    val aboutCard: @Composable ColumnScope.() -> Unit = {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            Text(
                text = stringResource(R.string.passenger_about_heading),
                color = MaterialTheme.colorScheme.onSurface,
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.titleMedium
            )
            Text(
                text = stringResource(R.string.passenger_about_description),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodyMedium
            )
        }
    }

    /**
     * Same layout as aboutCard, but with 10 dp between the heading and the three contact rows.
     */
    val contactCard: @Composable ColumnScope.() -> Unit = {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            Text(
                text = stringResource(R.string.passenger_about_contact),
                color = MaterialTheme.colorScheme.onSurface,
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.titleMedium
            )
            // Each row pairs a Material icon with a resource string, and the calls' order is the
            // display order. A new contact channel needs its own string resource and its own row
            // here.
            ContactInfoRow(Icons.Filled.Email, stringResource(R.string.passenger_about_email))
            ContactInfoRow(Icons.Filled.Phone, stringResource(R.string.passenger_about_phone))
            ContactInfoRow(Icons.Filled.Language, stringResource(R.string.passenger_about_website))
        }
    }

    /**
     * The scaffold's padding comes after fillMaxSize in the Surface's modifier chain, ahead of its
     * background. So the background color fills only the area inside the scaffold's insets, and
     * surfaceBody starts inside those insets too.
     */
    val scaffoldContent: @Composable (PaddingValues) -> Unit = { padding ->
        Surface(
            modifier = Modifier.fillMaxSize().padding(padding),
            color = MaterialTheme.colorScheme.background,
            content = PassengerSurfaceLambdas.surfaceBody
        )
    }

    /**
     * These labels take RowScope to match the receiver of Material button content slots. Each one
     * shows one localized string in the button's default text style.
     */
    val reportSubmitButton: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.report_abuse_submit)) }
    val shareSubmitButton: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.share_trip_share_action)) }
    val closeButton: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.common_close)) }
    val doneButton: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.common_done)) }
    val chatDriverButton: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.passenger_history_chat_driver)) }
    val callDriverButton: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.passenger_ride_details_call_driver)) }
    val tapForDetailsButton: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.passenger_active_tap_for_details)) }
    val smsButton: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.share_trip_sms)) }
    val trustedButton: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.share_trip_trusted)) }
    val sosChatButton: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.passenger_sos_chat)) }
    val okButton: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.common_ok)) }
    val cancelButton: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.common_cancel)) }
    /**
     * This shows the same string as cancelButton but is a separate lambda. So cancelButtonFactory
     * and cancelDialogButtonFactory below hold different objects.
     */
    val cancelDialogButton: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.common_cancel)) }

    /**
     * This is a single lazy item. fillMaxWidth with CenterHorizontally centers the icon and both
     * texts across the list's width, and the 48 dp vertical padding keeps the block away from
     * neighbouring content.
     */
    val emptyMessagesContent: @Composable LazyItemScope.() -> Unit = {
        Column(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp, vertical = 48.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // With contentDescription set to null the icon is decorative, so accessibility
            // services read only the title and subtitle.
            Icon(
                Icons.Filled.Forum,
                contentDescription = null,
                modifier = Modifier.size(60.dp),
                tint = MaterialTheme.colorScheme.onSurfaceVariant
            )
            Text(
                text = stringResource(R.string.passenger_messages_empty_title),
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.titleLarge
            )
            Text(
                text = stringResource(R.string.passenger_messages_empty_subtitle),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyMedium
            )
        }
    }

    /**
     * The primary color and centered text set this one-line confirmation apart. The 8 dp top
     * padding is its only gap from the item above.
     */
    val submitSuccessMessage: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = stringResource(R.string.passenger_dynamic_submit_success),
            modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
            color = MaterialTheme.colorScheme.primary,
            textAlign = TextAlign.Center
        )
    }

    /**
     * The color is a fixed ARGB literal, not a MaterialTheme color, so this label keeps the same
     * color whichever color scheme is active.
     */
    val fdRushButton: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.passenger_fd_rush_button),
            color = Color(0xFF1FAE59),
            fontWeight = FontWeight.Bold
        )
    }

    /**
     * Inside RowScope the icon, a 6 dp spacer and the label sit side by side. The icon has no
     * description because the label already names the action.
     */
    val inviteCopyButton: @Composable RowScope.() -> Unit = {
        Icon(Icons.Filled.ContentCopy, contentDescription = null)
        Spacer(modifier = Modifier.width(6.dp))
        Text(stringResource(R.string.passenger_invite_copy))
    }

    val inviteStepsCard: @Composable ColumnScope.() -> Unit = {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            Text(
                text = stringResource(R.string.passenger_invite_how_it_works),
                style = MaterialTheme.typography.titleSmall
            )
            // The step numbers are literal strings, not taken from position. Inserting a step
            // means renumbering these calls by hand as well as adding its string resource.
            InviteStepRow("1", stringResource(R.string.passenger_invite_step1))
            InviteStepRow("2", stringResource(R.string.passenger_invite_step2))
            InviteStepRow("3", stringResource(R.string.passenger_invite_step3))
        }
    }

    /**
     * Unlike doneButton, this label sets the primary color itself instead of using the button's
     * content color.
     */
    val doneTextButton: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.common_done), color = MaterialTheme.colorScheme.primary)
    }

    /**
     * The hint color comes from PassengerThemeDefaults.palette, not MaterialTheme. The text
     * carries its own 16 dp padding because the ColumnScope receiver adds none.
     */
    val locationHintField: @Composable ColumnScope.() -> Unit = {
        Text(
            text = stringResource(R.string.passenger_logistics_step_location_hint),
            modifier = Modifier.padding(16.dp),
            color = PassengerThemeDefaults.palette.hintText
        )
    }

    val backButton: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.common_back)) }

    /**
     * The active and past history headings share color and style. Only the past heading adds space
     * above itself.
     */
    val renderActiveHistoryItem: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = stringResource(R.string.passenger_logistics_history_active),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.titleSmall
        )
    }

    /**
     * The 8 dp spacer lives inside the item, so the gap moves with this heading wherever the list
     * places it. It comes on top of any spacing the list arrangement applies.
     */
    val renderPastHistoryItem: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = stringResource(R.string.passenger_logistics_history_past),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.titleSmall
        )
    }

    /**
     * Reuses EmptyState for the loading row, passing the loading title with the profile quality
     * string as its subtitle.
     */
    val renderLoadingItem: @Composable LazyItemScope.() -> Unit = {
        EmptyState(title = stringResource(R.string.common_loading), subtitle = stringResource(R.string.passenger_profile_quality))
    }

    /**
     * The three group headers differ only in the string they pass to ProfileGroupHeader.
     */
    val accountHeader: @Composable LazyItemScope.() -> Unit = {
        ProfileGroupHeader(stringResource(R.string.passenger_profile_group_account))
    }

    val renderPreferencesHeader: @Composable LazyItemScope.() -> Unit = {
        ProfileGroupHeader(stringResource(R.string.passenger_profile_group_preferences))
    }

    val supportHeader: @Composable LazyItemScope.() -> Unit = {
        ProfileGroupHeader(stringResource(R.string.passenger_profile_group_support))
    }

    // The Java holders' names for these slots (NavDestinations, RideStepKeys).
    @JvmField val loadingItemFactory = renderLoadingItem
    /**
     * Each alias copies a reference, so it is the same lambda instance as its source property.
     * Editing the source block therefore changes what the Java callers render as well.
     */
    @JvmField val emptyMessagesContentFactory = emptyMessagesContent
    /**
     * helpCardFactory holds accountHeader, so a Java caller reading it gets a LazyItemScope list
     * item with the account group heading.
     */
    @JvmField val helpCardFactory = accountHeader
    @JvmField val preferencesHeaderFactory = renderPreferencesHeader
    @JvmField val supportHeaderFactory = supportHeader
    @JvmField val inviteStepsCardFactory = inviteStepsCard
    @JvmField val inviteCopyButtonFactory = inviteCopyButton
    // ... and those ThemeKeys2, SheetComposables2 and RideDefaults read.
    @JvmField val shareSubmitButtonFactory = shareSubmitButton
    @JvmField val smsButtonFactory = smsButton
    @JvmField val trustedButtonFactory = trustedButton
    @JvmField val sosChatButtonFactory = sosChatButton
    @JvmField val okButtonFactory = okButton
    @JvmField val closeButtonFactory = closeButton
    @JvmField val doneButtonFactory = doneButton
    @JvmField val chatDriverButtonFactory = chatDriverButton
    @JvmField val callDriverButtonFactory = callDriverButton
    @JvmField val tapForDetailsButtonFactory = tapForDetailsButton
    @JvmField val submitSuccessMessageFactory = submitSuccessMessage
    @JvmField val doneTextButtonFactory = doneTextButton
    // ... and FdRushButtonContent.
    @JvmField val fdRushButtonFactory = fdRushButton
    // ... and PopupComposables' cancel lambdas.
    @JvmField val cancelButtonFactory = cancelButton
    @JvmField val cancelDialogButtonFactory = cancelDialogButton
    // ... and ChatKeys' logistics history headers and RideIconKeys' hint and back label.
    @JvmField val activeHistoryItemFactory = renderActiveHistoryItem
    @JvmField val pastHistoryItemFactory = renderPastHistoryItem
    @JvmField val locationHintFieldFactory = locationHintField
    @JvmField val backButtonFactory = backButton
}
