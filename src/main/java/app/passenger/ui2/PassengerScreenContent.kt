/*
 * Holds a fixed set of composable lambdas that screens pass into slot parameters such as icons,
 * labels and empty states. Each lambda reads its string through stringResource and its colors and
 * type through MaterialTheme only when it runs inside a composition, so the text follows the
 * current locale and the colors follow the active theme, rather than being fixed when the object
 * is created. The lambdas keep no state and need no call order. Most are marked @JvmField, so Java
 * callers read the field directly, while the unmarked ones are reached through generated getters.
 */
package app.passenger.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DeleteOutline
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.toptaxi.passenger.R
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.List
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material.icons.filled.Place
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.ui.text.font.FontWeight

// Shared composable content slots used by the passenger screens.
object PassengerScreenContent {
    /**
     * Back arrow with a localized description, so screen readers announce it; compare backIcon,
     * which has none.
     */
    @JvmField
    val backButton: @Composable () -> Unit = {
        Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.common_back))
    }
    /**
     * The 16dp padding applies on all four sides around the message, and the text takes the
     * theme's onSurfaceVariant color instead of the default content color.
     */
    @JvmField
    val paymentMethodsEmptyText: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.passenger_payment_methods_empty),
            modifier = Modifier.padding(16.dp),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodyMedium
        )
    }
    /**
     * fillMaxWidth comes before padding, so the row spans the full width and the 18dp horizontal
     * and 16dp vertical inset is taken inside it; Arrangement.Center then centers icon, spacer and
     * label as one group.
     */
    @JvmField
    val paymentMethodsAddRow: @Composable () -> Unit = {
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 18.dp, vertical = 16.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A null description makes accessibility services skip the icon, leaving the label
            // that follows as the only text read for this row.
            Icon(imageVector = Icons.Filled.Info, contentDescription = null, tint = MaterialTheme.colorScheme.primary)
            // size gives an 8dp square, which inside a Row acts as an 8dp horizontal gap between
            // icon and label.
            Spacer(modifier = Modifier.size(8.dp))
            Text(
                text = stringResource(R.string.passenger_payment_methods_add_method),
                color = MaterialTheme.colorScheme.primary,
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.titleSmall
            )
        }
    }
    /**
     * Padding is applied before size, so the 32dp icon sits inside a 12dp margin and occupies 12 +
     * 32 + 12 = 56dp in each direction.
     */
    @JvmField
    val primaryLargeIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.CheckCircle,
            contentDescription = null,
            modifier = Modifier.padding(12.dp).size(32.dp),
            tint = MaterialTheme.colorScheme.primary
        )
    }
    val secondaryLargeIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.Info,
            contentDescription = null,
            modifier = Modifier.padding(16.dp).size(36.dp),
            tint = MaterialTheme.colorScheme.primary
        )
    }
    /**
     * A bare Text sets no style of its own, so it takes whatever text style the caller's slot
     * provides.
     */
    val rideDetailTitle: @Composable () -> Unit = {
        Text(text = stringResource(R.string.passenger_ride_detail_title))
    }
    /**
     * No size modifier, so the icon uses Icon's default size.
     */
    val emptyStateIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.List,
            contentDescription = null,
            tint = MaterialTheme.colorScheme.primary
        )
    }
    /**
     * Draws an 18dp List icon tinted primary, so it renders a visible glyph rather than blank
     * space.
     */
    val iconSpacer: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.List,
            contentDescription = null,
            modifier = Modifier.size(18.dp),
            tint = MaterialTheme.colorScheme.primary
        )
    }
    /**
     * Top arrangement stacks icon, title and subtitle from the top edge, and CenterHorizontally
     * centers each child within the column's width.
     */
    @JvmField
    val savedLocationsEmptyState: @Composable () -> Unit = {
        Column(
            modifier = Modifier.padding(horizontal = 24.dp, vertical = 22.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // At 56dp this is the largest icon in this object.
            Icon(
                imageVector = Icons.Filled.Place,
                contentDescription = null,
                modifier = Modifier.size(56.dp),
                tint = MaterialTheme.colorScheme.primary
            )
            // A 12dp gap separates icon and title, while only 6dp separates title and subtitle
            // below.
            Spacer(modifier = Modifier.height(12.dp))
            Text(
                text = stringResource(R.string.passenger_saved_locations_empty_title),
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.titleMedium
            )
            Spacer(modifier = Modifier.height(6.dp))
            // The subtitle is set apart from the title by onSurfaceVariant color and bodyMedium,
            // against the title's SemiBold titleMedium.
            Text(
                text = stringResource(R.string.passenger_saved_locations_empty_subtitle),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodyMedium
            )
        }
    }
    @JvmField
    val savedLocationsTitleLabel: @Composable () -> Unit = {
        Text(text = stringResource(R.string.passenger_saved_locations_title_label))
    }
    /**
     * Unlike most icons here, it carries a spoken description and uses the theme's error color.
     */
    @JvmField
    val deleteIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.DeleteOutline,
            contentDescription = stringResource(R.string.common_remove),
            tint = MaterialTheme.colorScheme.error
        )
    }
    /**
     * This and the following settings, SOS and support labels are bare Text with one string
     * resource each, so size and color come from where the slot is placed.
     */
    @JvmField
    val languageSetting: @Composable () -> Unit = {
        Text(text = stringResource(R.string.passenger_settings_language))
    }
    @JvmField
    val themeSetting: @Composable () -> Unit = {
        Text(text = stringResource(R.string.passenger_settings_theme))
    }
    @JvmField
    val sosChatPlaceholder: @Composable () -> Unit = {
        Text(text = stringResource(R.string.passenger_sos_chat_placeholder))
    }
    @JvmField
    val supportChatType: @Composable () -> Unit = {
        Text(text = stringResource(R.string.passenger_support_chat_type))
    }
    /**
     * Send arrow with no description and Icon's default size and tint.
     */
    @JvmField
    val supportIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.Send,
            contentDescription = null
        )
    }
    val recipientNameField: @Composable () -> Unit = {
        Text(text = stringResource(R.string.passenger_topbox_recipient_name))
    }
    val recipientPhoneField: @Composable () -> Unit = {
        Text(text = stringResource(R.string.passenger_topbox_recipient_phone))
    }
    val phoneHintField: @Composable () -> Unit = {
        Text(text = stringResource(R.string.passenger_topbox_phone_hint))
    }
    val notesField: @Composable () -> Unit = {
        Text(text = stringResource(R.string.passenger_topbox_notes))
    }
    /**
     * The onboarding labels follow the same bare Text pattern, each one backed by its own string
     * resource.
     */
    @JvmField
    val middleNameLabel: @Composable () -> Unit = {
        Text(text = stringResource(R.string.passenger_onboarding_middle_name))
    }
    @JvmField
    val lastNameLabel: @Composable () -> Unit = {
        Text(text = stringResource(R.string.passenger_onboarding_last_name))
    }
    @JvmField
    val cityLabel: @Composable () -> Unit = {
        Text(text = stringResource(R.string.passenger_onboarding_city))
    }
    @JvmField
    val selectCityLabel: @Composable () -> Unit = {
        Text(text = stringResource(R.string.passenger_onboarding_select_city))
    }
    @JvmField
    val occupationLabel: @Composable () -> Unit = {
        Text(text = stringResource(R.string.passenger_onboarding_occupation))
    }
    @JvmField
    val selectOccupationLabel: @Composable () -> Unit = {
        Text(text = stringResource(R.string.passenger_onboarding_select_occupation))
    }
    @JvmField
    val specifyOccupationLabel: @Composable () -> Unit = {
        Text(text = stringResource(R.string.passenger_onboarding_specify_occupation))
    }
    /**
     * Same arrow as backButton but silent to screen readers; the tint passes a ULong to Compose's
     * Color value-class constructor, which reads it as Color's packed internal encoding, not as an
     * ARGB Long.
     */
    @JvmField
    val backIcon: @Composable () -> Unit = {
        Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null, tint = Color(t0.s_2.c.toULong()))
    }
    /**
     * Close and Menu icons have no description and use Icon's default size and tint.
     */
    @JvmField
    val closeIcon: @Composable () -> Unit = {
        Icon(imageVector = Icons.Filled.Close, contentDescription = null)
    }
    @JvmField
    val menuIcon: @Composable () -> Unit = {
        Icon(imageVector = Icons.Filled.Menu, contentDescription = null)
    }
    // RideStyleKeys' title, subtitle and hint contents: the ride's title in those styles (RideStyleText).
    @JvmField
    val titleStyleContent: @Composable () -> Unit = { RideStyleText(0) }
    /**
     * The integer is handed to RideStyleText unchanged, so what 1 and 6 select is decided there,
     * not in this object.
     */
    @JvmField
    val subtitleStyleContent: @Composable () -> Unit = { RideStyleText(1) }
    @JvmField
    val hintStyleContent: @Composable () -> Unit = { RideStyleText(6) }
    /** RideTextStyles' primary content: the ride's title in the title style (guess). */
    @JvmField
    val primaryStyleContent: @Composable () -> Unit = titleStyleContent
}
