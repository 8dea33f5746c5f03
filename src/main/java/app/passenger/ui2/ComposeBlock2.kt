/*
 * Holds Compose content lambdas as fields of one singleton, so screens can pass them as ready-made
 * slot content. There are lazy-list items on LazyItemScope, button labels on RowScope, and card
 * and policy bodies on ColumnScope. A last group of unscoped lambdas forwards one integer each to
 * RideStyleText. Each field is a val created once with the object and exposed by @JvmField as a
 * static field, so every caller receives the same lambda instance on every recomposition. Text is
 * resolved through stringResource during composition, and colors come from MaterialTheme or
 * PassengerThemeDefaults at that moment. The only requirement is to invoke each lambda inside
 * composition, in the scope its type names.
 */
package app.passenger.ui2

import app.storage.CardAlignmentHelper
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.components.ButtonUi
import com.toptaxi.passenger.R
import app.icons.CardAlignment
import policy.PolicySections
import app.payment.StringUtils
import receipts.ClockUtils
import app.passenger.theme.PassengerThemeDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle

/**
 * Shared composable content for lazy list items, button labels, policy screens and promo cards.
 */
object ComposeBlock2 {

    /**
     * Delegates wholly to AnnouncementVisibilityPolicy, wrapped as a lazy item so a list can hand
     * over this one stored instance instead of building a new lambda per composition.
     */
    @JvmField
    val ItemDefault: @Composable LazyItemScope.() -> Unit = {
        AnnouncementVisibilityPolicy()
    }

    /**
     * A fixed 28.dp vertical gap meant to occupy one whole lazy-list item; ItemSpacer8 further
     * down is the 8.dp variant of the same idea.
     */
    @JvmField
    val ItemSpacer28: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(28.dp))
    }

    /**
     * The red is a hard-coded opaque ARGB literal, not a theme color, so it stays identical in
     * light and dark schemes.
     */
    @JvmField
    val NoDriverCancelButton: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.passenger_fd_no_driver_cancel),
            color = Color(0xFFE24B4A), fontSize = 14.sp, fontWeight = FontWeight.Medium)
    }

    /**
     * Reads primary from PassengerThemeDefaults.LocalColors rather than MaterialTheme.colorScheme,
     * so it follows whatever palette that composition local supplies.
     */
    @JvmField
    val CancelTextButton: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.common_cancel),
            color = PassengerThemeDefaults.LocalColors.current.primary)
    }

    /**
     * Renders OfferUi.OffersSection as a single lazy item.
     */
    @JvmField
    val ItemAdBlock: @Composable LazyItemScope.() -> Unit = {
        OfferUi.OffersSection()
    }

    /**
     * No color or style is set, so the label takes the content color and text style that the
     * enclosing button provides.
     */
    @JvmField
    val OkTextButton: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.common_ok))
    }

    @JvmField
    val CancelOutlinedButton: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.common_cancel))
    }

    @JvmField
    val DoneButton: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.common_done))
    }

    /**
     * The arrow has a null content description, so accessibility reads only the text label; the
     * 6.dp width spacer separates icon and text, and bodyMedium is set explicitly.
     */
    @JvmField
    val BackButton: @Composable RowScope.() -> Unit = {
        val arrowUpIcon = CardAlignment.backArrow()
        Icon(imageVector = arrowUpIcon,
            contentDescription = null,
            modifier = Modifier.size(18.dp))
        Spacer(Modifier.width(6.dp))
        Text(stringResource(R.string.common_back),
            style = MaterialTheme.typography.bodyMedium)
    }

    /**
     * Draws nothing; lets a caller fill a required RowScope slot with empty content.
     */
    @JvmField
    val EmptyContent: @Composable RowScope.() -> Unit = {
    }

    @JvmField
    val SuspendedContactButton: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.passenger_suspended_contact))
    }

    /**
     * onSurfaceVariant gives the logout label lower emphasis than the contact label above, which
     * keeps the button's default content color.
     */
    @JvmField
    val SuspendedLogoutButton: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.passenger_suspended_logout),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodyMedium)
    }

    /**
     * Same 18.dp arrow as BackButton, but the gap is a 4.dp square spacer, whose height does not
     * exceed the icon's. The text keeps the inherited style instead of bodyMedium.
     */
    @JvmField
    val BackTextButton: @Composable RowScope.() -> Unit = {
        val arrowUpIcon = CardAlignment.backArrow()
        Icon(imageVector = arrowUpIcon,
            contentDescription = null,
            modifier = Modifier.size(18.dp))
        Spacer(Modifier.size(4.dp))
        Text(stringResource(R.string.common_back))
    }

    /**
     * Produces the same output as CloseButton below; the two fields are separate lambda instances.
     */
    @JvmField
    val CloseTextButton: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.common_close))
    }

    @JvmField
    val ItemSpacer8: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(8.dp))
    }

    @JvmField
    val SetDefaultButton: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.passenger_payment_methods_set_default))
    }

    /**
     * The error color marks removal as destructive, in contrast to SetDefaultButton's default
     * color.
     */
    @JvmField
    val RemoveButton: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.common_remove),
            color = MaterialTheme.colorScheme.error)
    }

    /**
     * Emits six title/body PolicySection calls straight into the caller's Column, in order:
     * collect, use, share, security, rights, disclaimer. The screen shows them in call order, so
     * reordering these lines reorders the page.
     */
    @JvmField
    val PrivacyPolicyContent: @Composable ColumnScope.() -> Unit = {
        StringUtils.PolicySection(title = stringResource(R.string.passenger_privacy_collect_title),
            body = stringResource(R.string.passenger_privacy_collect_body))
        StringUtils.PolicySection(title = stringResource(R.string.passenger_privacy_use_title),
            body = stringResource(R.string.passenger_privacy_use_body))
        StringUtils.PolicySection(title = stringResource(R.string.passenger_privacy_share_title),
            body = stringResource(R.string.passenger_privacy_share_body))
        StringUtils.PolicySection(title = stringResource(R.string.passenger_privacy_security_title),
            body = stringResource(R.string.passenger_privacy_security_body))
        StringUtils.PolicySection(title = stringResource(R.string.passenger_privacy_rights_title),
            body = stringResource(R.string.passenger_privacy_rights_body))
        StringUtils.PolicySection(title = stringResource(R.string.passenger_privacy_disclaimer_title),
            body = stringResource(R.string.passenger_privacy_disclaimer_body))
    }

    /**
     * Same pattern for the terms, in order: acceptance, service, responsibilities, payment,
     * cancellation, liability.
     */
    @JvmField
    val TermsContent: @Composable ColumnScope.() -> Unit = {
        StringUtils.PolicySection(title = stringResource(R.string.passenger_terms_acceptance_title),
            body = stringResource(R.string.passenger_terms_acceptance_body))
        StringUtils.PolicySection(title = stringResource(R.string.passenger_terms_service_title),
            body = stringResource(R.string.passenger_terms_service_body))
        StringUtils.PolicySection(title = stringResource(R.string.passenger_terms_responsibilities_title),
            body = stringResource(R.string.passenger_terms_responsibilities_body))
        StringUtils.PolicySection(title = stringResource(R.string.passenger_terms_payment_title),
            body = stringResource(R.string.passenger_terms_payment_body))
        StringUtils.PolicySection(title = stringResource(R.string.passenger_terms_cancellation_title),
            body = stringResource(R.string.passenger_terms_cancellation_body))
        StringUtils.PolicySection(title = stringResource(R.string.passenger_terms_liability_title),
            body = stringResource(R.string.passenger_terms_liability_body))
    }

    /**
     * Delegates to PolicySections.TermsSection rather than to TermsContent above.
     */
    @JvmField
    val ItemTermsSection: @Composable LazyItemScope.() -> Unit = {
        PolicySections.TermsSection()
    }

    @JvmField
    val ItemPrivacySection: @Composable LazyItemScope.() -> Unit = {
        PolicySections.PrivacySection()
    }

    /**
     * titleMedium sets this header apart from the titleLarge used inside the promo cards.
     */
    @JvmField
    val PromosListTitleItem: @Composable LazyItemScope.() -> Unit = {
        Text(stringResource(R.string.passenger_promos_list_title),
            style = MaterialTheme.typography.titleMedium)
    }

    /**
     * The background modifier comes before the 20.dp padding. The
     * primaryContainer-to-secondaryContainer gradient therefore covers the whole full-width box,
     * padding included.
     */
    @JvmField
    val PromosCard: @Composable ColumnScope.() -> Unit = {
        val palette = MaterialTheme.colorScheme
        Box(Modifier
            .fillMaxWidth(1f)
            .background(Brush.linearGradient(listOf(palette.primaryContainer, palette.secondaryContainer)))
            .padding(20.dp),
            contentAlignment = Alignment.Center) {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                // The badge sits on the surface color at 0.92 alpha with 16.dp corners, so the
                // gradient shows faintly through it; its content comes from
                // SurfaceContents.PromoBadge.
                Surface(shape = RoundedCornerShape(16.dp),
                    color = palette.surface.copy(alpha = 0.92f),
                    content = SurfaceContents.PromoBadge)
                Spacer(Modifier.height(10.dp))
                Text(stringResource(R.string.passenger_promos_title),
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.titleLarge)
                // Shares the passenger_promos_empty_subtitle string with PromosEmptyCard, so
                // editing that resource changes both cards.
                Text(stringResource(R.string.passenger_promos_empty_subtitle),
                    color = palette.onSurfaceVariant,
                    style = MaterialTheme.typography.bodyMedium)
            }
        }
    }

    /**
     * Unlike PromosCard, this has no background, only 22.dp padding around a centered column.
     */
    @JvmField
    val PromosEmptyCard: @Composable ColumnScope.() -> Unit = {
        val palette = MaterialTheme.colorScheme
        Column(modifier = Modifier.fillMaxWidth().padding(22.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            // A 64.dp decorative check icon tinted primary, with no content description.
            Icon(imageVector = Icons.Filled.CheckCircle,
                contentDescription = null,
                modifier = Modifier.size(64.dp),
                tint = palette.primary)
            Spacer(Modifier.height(10.dp))
            Text(stringResource(R.string.passenger_promos_empty_title),
                fontWeight = FontWeight.Medium,
                style = MaterialTheme.typography.titleLarge)
            // TextAlign.Center is needed because the column's CenterHorizontally only centers the
            // Text box; wrapped lines inside it would otherwise start at the left.
            Text(stringResource(R.string.passenger_promos_empty_subtitle),
                color = palette.onSurfaceVariant,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyMedium)
        }
    }

    /**
     * The copy icon is 16.dp, smaller than the 18.dp arrows, with a 4.dp width gap.
     */
    @JvmField
    val CopyPromoButton: @Composable RowScope.() -> Unit = {
        Icon(imageVector = CardAlignmentHelper.copyIcon(),
            contentDescription = null,
            modifier = Modifier.size(16.dp))
        Spacer(Modifier.width(4.dp))
        Text(stringResource(R.string.passenger_promos_copy))
    }

    @JvmField
    val QiCardCheckoutButton: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.wallet_qicard_open_checkout))
    }

    @JvmField
    val CloseButton: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.common_close))
    }

    /**
     * Icon has no size modifier here, so Material3's default icon size applies, and the 6.dp
     * square spacer separates it from the text.
     */
    @JvmField
    val ChatDriverButton: @Composable RowScope.() -> Unit = {
        Icon(imageVector = CardAlignmentHelper.chatIcon(),
            contentDescription = null)
        Spacer(Modifier.size(6.dp))
        Text(stringResource(R.string.passenger_history_chat_driver))
    }

    /**
     * Same icon, spacer and text layout as ChatDriverButton, with the icon from ButtonUi.callIcon.
     */
    @JvmField
    val CallDriverButton: @Composable RowScope.() -> Unit = {
        Icon(imageVector = ButtonUi.callIcon(),
            contentDescription = null)
        Spacer(Modifier.size(6.dp))
        Text(stringResource(R.string.passenger_ride_details_call_driver))
    }

    /**
     * Icon and text are both tinted primary; palette and the direct MaterialTheme.colorScheme read
     * yield the same scheme.
     */
    @JvmField
    val ReceiptShareButton: @Composable RowScope.() -> Unit = {
        val receiptIcon = ClockUtils.shareIcon()
        val palette = MaterialTheme.colorScheme
        Icon(imageVector = receiptIcon,
            contentDescription = null,
            modifier = Modifier.size(18.dp),
            tint = palette.primary)
        Spacer(Modifier.size(6.dp))
        Text(stringResource(R.string.passenger_parity_receipt_share),
            color = MaterialTheme.colorScheme.primary)
    }

    // The buttons under the names LambdaCache reads.
    @JvmField
    val cancelOutlinedButton = CancelOutlinedButton
    /**
     * Alias of DoneButton: the same lambda instance, not a copy.
     */
    @JvmField
    val doneButton = DoneButton
    /**
     * Alias of BackButton, same instance.
     */
    @JvmField
    val backButton = BackButton

    // RideStyleKeys' body, caption, label and button contents (RideStyleText).
    @JvmField
    val bodyStyleContent: @Composable () -> Unit = { RideStyleText(2) }
    /**
     * These lambdas differ only in the integer passed to RideStyleText; all other behavior lives
     * in that function.
     */
    @JvmField
    val captionStyleContent: @Composable () -> Unit = { RideStyleText(3) }
    @JvmField
    val labelStyleContent: @Composable () -> Unit = { RideStyleText(4) }
    @JvmField
    val buttonStyleContent: @Composable () -> Unit = { RideStyleText(5) }
    /** RideTextStyles' secondary content: the ride's title, muted, in the hint style (guess). */
    @JvmField
    val secondaryStyleContent: @Composable () -> Unit = { RideStyleText(6) }
}
