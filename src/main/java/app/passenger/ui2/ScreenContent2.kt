/*
 * Maps an integer kind to a fixed piece of Compose UI: the body of the About screen, single text
 * labels, icon buttons and small icon-and-text rows. A ScreenContent2 holds only its kind. Calling
 * the instance inside a composition runs the when in invoke, which picks one branch and reads
 * strings from resources and colors and type styles from MaterialTheme at that moment. The
 * companion builds named instances for kinds 0 to 37, plus two aliases that point at existing
 * instances. Callers pass these objects where a composable slot is expected instead of writing
 * lambdas. Any kind without its own branch draws the else text.
 */
package app.passenger.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowUpward
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.toptaxi.passenger.R
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.ArrowForward
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.filled.Star

/** Composable slot contents shared by several screens, selected by [kind]. */
class ScreenContent2(val kind: Int) {
    /**
     * Because invoke is an operator, an instance is called like a composable function, as
     * instance(), so it must be called from inside another composable. It emits only the chosen
     * branch and returns Unit.
     */
    @Composable
    operator fun invoke() {
        // No state is kept between calls. The output depends only on kind, the resources and the
        // current theme, so a locale or theme change recomposes it with new strings or colors.
        when (kind) {
            // The About body. fillMaxSize comes before verticalScroll, so it sizes the visible
            // viewport while the content inside may be taller and scroll. rememberScrollState
            // keeps the scroll offset across recompositions. The padding after verticalScroll lies
            // inside the scrolled content.
            0 -> Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .padding(horizontal = 16.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Spacer(modifier = Modifier.height(16.dp))
                // A 160dp circle filled with the primary color at 10% opacity (alpha 0.1f), with
                // the app name centered inside it.
                Box(
                    modifier = Modifier
                        .size(160.dp)
                        .background(
                            color = MaterialTheme.colorScheme.primary.copy(alpha = 0.1f),
                            shape = CircleShape,
                        ),
                    contentAlignment = Alignment.Center,
                ) {
                    // ExtraBold with titleLarge makes the name in the circle heavier and smaller
                    // than the headlineMedium name below it.
                    Text(
                        stringResource(R.string.passenger_about_app_name),
                        color = MaterialTheme.colorScheme.primary,
                        fontWeight = FontWeight.ExtraBold,
                        style = MaterialTheme.typography.titleLarge,
                    )
                }
                Spacer(modifier = Modifier.height(16.dp))
                Text(
                    stringResource(R.string.passenger_about_app_name),
                    color = MaterialTheme.colorScheme.onSurface,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.headlineMedium,
                )
                // The version is passed as a format argument, so the resource string needs a
                // placeholder to show it. If there is no placeholder, the extra argument is
                // ignored and the text appears without the version.
                Text(
                    stringResource(R.string.passenger_about_version, "1.3.1"),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodyMedium,
                )
                Spacer(modifier = Modifier.height(24.dp))
                // Card's content parameter is a composable ColumnScope lambda, so
                // AboutCardContent.UpperCard must have that type and is laid out in the card's
                // column.
                Card(
                    modifier = Modifier.fillMaxWidth(),
                    shape = RoundedCornerShape(16.dp),
                    colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface),
                    content = AboutCardContent.UpperCard,
                )
                Spacer(modifier = Modifier.height(16.dp))
                Card(
                    modifier = Modifier.fillMaxWidth(),
                    shape = RoundedCornerShape(16.dp),
                    colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface),
                    content = AboutCardContent.LowerCard,
                )
                // The gaps in this column run 16dp at the top, 16dp, 24dp and 16dp between blocks,
                // and 28dp under the last card at the end of the scroll.
                Spacer(modifier = Modifier.height(28.dp))
            }
            // Kinds 1 to 4 are bare Text with no style or color of their own, so they take
            // LocalTextStyle and the content color from whatever encloses them.
            1 -> Text(stringResource(R.string.report_abuse_details_label))
            2 -> Text(stringResource(R.string.complaints_submitted_message))
            3 -> Text(stringResource(R.string.complaints_type))
            4 -> Text(stringResource(R.string.complaints_description))
            // The star and label are tinted white whatever the theme, so they rely on the
            // background the caller draws for contrast. spacedBy puts 6dp between the icon and the
            // text.
            5 -> Row(
                modifier = Modifier.padding(horizontal = 14.dp, vertical = 10.dp),
                horizontalArrangement = Arrangement.spacedBy(6.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // A null contentDescription marks the icon as decorative, so accessibility
                // services read only the label beside it.
                Icon(Icons.Filled.Star, contentDescription = null, modifier = Modifier.size(18.dp), tint = Color.White)
                Text(
                    stringResource(R.string.passenger_active_horn),
                    color = Color.White,
                    style = MaterialTheme.typography.labelMedium,
                )
            }
            // A SemiBold header and an onSurfaceVariant description, separated by a 6dp Spacer so
            // the description reads as secondary.
            6 -> Column(modifier = Modifier.padding(14.dp)) {
                Text(
                    stringResource(R.string.passenger_sos_chat_header),
                    fontWeight = FontWeight.SemiBold,
                    style = MaterialTheme.typography.titleSmall,
                )
                Spacer(modifier = Modifier.height(6.dp))
                Text(
                    stringResource(R.string.passenger_sos_chat_description),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
            7 -> Text(stringResource(R.string.passenger_sos_chat_placeholder))
            8 -> Text(stringResource(R.string.complaints_submitted))
            // spacedBy(4.dp) sets the gap between the title and the subtitle, so no Spacer is
            // needed here.
            9 -> Column(
                modifier = Modifier.padding(18.dp),
                verticalArrangement = Arrangement.spacedBy(4.dp),
            ) {
                Text(
                    stringResource(R.string.parity18_gateway_unavailable),
                    fontWeight = FontWeight.SemiBold,
                    style = MaterialTheme.typography.titleSmall,
                )
                Text(
                    stringResource(R.string.wallet_no_gateways_subtitle),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
            // The 84dp box centers a 40dp icon, leaving (84 - 40) / 2 = 22dp on each side. The
            // fixed size of the box, not the icon, sets how much room the slot takes.
            10 -> Box(modifier = Modifier.size(84.dp), contentAlignment = Alignment.Center) {
                Icon(
                    Icons.Filled.CheckCircle,
                    contentDescription = null,
                    modifier = Modifier.size(40.dp),
                    tint = MaterialTheme.colorScheme.primary,
                )
            }
            11 -> Text(stringResource(R.string.ai_chat_placeholder))
            // Unlike the decorative icons, kinds 12, 22 and 25 pass a content description, so
            // accessibility services announce the icon on its own. Their tint falls back to the
            // current content color.
            12 -> Icon(
                Icons.Filled.ArrowUpward,
                stringResource(R.string.common_send),
            )
            // Kinds 13, 15 and 17 take their tint from accentColor() or iconColor(), called each
            // time the branch composes. The Box has no size of its own and wraps the icon's
            // default 24dp size.
            13 -> Box(contentAlignment = Alignment.Center) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null, tint = accentColor())
            }
            // Kinds 14 and 19 differ only in icon size, 16dp against 15dp. Both draw a white
            // forward arrow.
            14 -> Box(contentAlignment = Alignment.Center) {
                Icon(Icons.AutoMirrored.Filled.ArrowForward, contentDescription = null, modifier = Modifier.size(16.dp), tint = Color.White)
            }
            15 -> Box(contentAlignment = Alignment.Center) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null, tint = iconColor())
            }
            // Looks like a search field. fillMaxSize makes the row fill whatever slot the caller
            // gives it, and the hint text shares hintColor() with the leading search icon.
            16 -> Row(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(Icons.Filled.Search, contentDescription = null, tint = hintColor())
                Spacer(modifier = Modifier.width(8.dp))
                Text(
                    stringResource(R.string.passenger_airport_search_location),
                    color = hintColor(),
                    fontSize = 13.sp,
                )
                // weight(1f) takes all the width left after the fixed children, which pushes the
                // chevron to the trailing edge. Without it, the chevron would sit right after the
                // text.
                Spacer(modifier = Modifier.weight(1f))
                Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, contentDescription = null, tint = iconColor())
            }
            17 -> Box(contentAlignment = Alignment.Center) {
                Icon(Icons.Filled.Settings, contentDescription = null, tint = iconColor())
            }
            // A 20dp white check, which follows the same white-on-caller-background pattern as
            // kinds 14 and 19.
            18 -> Box(contentAlignment = Alignment.Center) {
                Icon(Icons.Filled.Check, contentDescription = null, modifier = Modifier.size(20.dp), tint = Color.White)
            }
            19 -> Box(contentAlignment = Alignment.Center) {
                Icon(Icons.AutoMirrored.Filled.ArrowForward, contentDescription = null, modifier = Modifier.size(15.dp), tint = Color.White)
            }
            20 -> Text(stringResource(R.string.payment_method_valvovik))
            // Alignment.Top keeps the icon level with the first line when the title wraps onto
            // several lines.
            21 -> Row(
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 14.dp),
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                verticalAlignment = Alignment.Top,
            ) {
                Icon(Icons.Filled.Info, contentDescription = null, tint = MaterialTheme.colorScheme.primary)
                Text(
                    stringResource(R.string.wallet_areeba_title),
                    color = MaterialTheme.colorScheme.onPrimaryContainer,
                    style = MaterialTheme.typography.titleMedium,
                )
            }
            // Kinds 22 and 23 share the report_abuse_action string. Kind 22 uses it as the spoken
            // label of the overflow icon, and kind 23 shows it as visible text.
            22 -> Icon(
                Icons.Filled.MoreVert,
                stringResource(R.string.report_abuse_action),
            )
            23 -> Text(stringResource(R.string.report_abuse_action))
            24 -> Text(stringResource(R.string.passenger_chat_message_placeholder))
            25 -> Icon(
                Icons.AutoMirrored.Filled.Send,
                stringResource(R.string.passenger_chat_send),
            )
            26 -> Box(contentAlignment = Alignment.Center) {
                Icon(Icons.Filled.Person, contentDescription = null, tint = MaterialTheme.colorScheme.primary)
            }
            // Unlike the bare labels, this text carries its own padding, color and style, so it
            // looks the same wherever it is placed.
            27 -> Text(
                stringResource(R.string.passenger_complaints_no_active_ride),
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 14.dp),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodyMedium,
            )
            // Kind 28 renders exactly the same label as kind 3.
            28 -> Text(stringResource(R.string.complaints_type))
            // Kinds 30 to 34: the settings menu's rows (MenuToggleSpecs; guess: which rows).
            30 -> Text(stringResource(R.string.passenger_settings_language))
            31 -> Text(stringResource(R.string.passenger_settings_theme))
            32 -> Text(stringResource(R.string.passenger_settings_theme_system))
            33 -> Text(stringResource(R.string.passenger_settings_theme_light))
            34 -> Text(stringResource(R.string.passenger_settings_theme_dark))
            // Kinds 35 to 37: when the ride goes (ShiftToggleSpecs' first rows; guess: which rows).
            35 -> Text(stringResource(R.string.passenger_banner_now))
            36 -> Text(stringResource(R.string.passenger_history_today))
            37 -> Text(stringResource(R.string.passenger_schedule_ride))
            else -> Text(stringResource(R.string.complaints_description))
        }
    }

    /**
     * Each val is built once, when the companion is first accessed, and then reused. The class
     * does not override equals, so only the same reference compares equal, and the aliases below
     * share their targets' references.
     */
    companion object {
        val AboutContent = ScreenContent2(0)
        val ReportDetailsLabel = ScreenContent2(1)
        @JvmField
        val ComplaintsSubmittedMessage = ScreenContent2(2)
        @JvmField
        val ComplaintsTypeLabel = ScreenContent2(3)
        @JvmField
        val ComplaintsDescriptionLabel = ScreenContent2(4)
        @JvmField
        val ActiveHornItem = ScreenContent2(5)
        @JvmField
        val SosChatHeader = ScreenContent2(6)
        @JvmField
        val SosChatPlaceholder = ScreenContent2(7)
        @JvmField
        val ComplaintsSubmittedNotice = ScreenContent2(8)
        @JvmField
        val NoGatewaysMessage = ScreenContent2(9)
        @JvmField
        val ChatSendBar = ScreenContent2(10)
        @JvmField
        val AiChatPlaceholder = ScreenContent2(11)
        @JvmField
        val SendIconButton = ScreenContent2(12)
        @JvmField
        val ChatAttachmentRow = ScreenContent2(13)
        @JvmField
        val IconTitleRow = ScreenContent2(14)
        @JvmField
        val ChatFooter = ScreenContent2(15)
        @JvmField
        val AirportSearchRow = ScreenContent2(16)
        @JvmField
        val LocationIconRow = ScreenContent2(17)
        @JvmField
        val ChatStatusRow = ScreenContent2(18)
        @JvmField
        val IconRowContent = ScreenContent2(19)
        /**
         * PaymentMethodRow below is this same object, not a copy, so both names render kind 20.
         */
        val PaymentMethodValvovik = ScreenContent2(20)
        /** PopupComposables' name for the payment method row (kind 20). */
        @JvmField
        val PaymentMethodRow = PaymentMethodValvovik
        /**
         * walletTitleRow below differs from this name only in the case of its first letter and
         * holds the same instance.
         */
        val WalletTitleRow = ScreenContent2(21)
        /** The wallet title row under the name DefaultToggleSpecs reads. */
        @JvmField
        val walletTitleRow = WalletTitleRow
        val MoreVertContent = ScreenContent2(22)
        val ReportAbuseLabel = ScreenContent2(23)
        val ChatPlaceholder = ScreenContent2(24)
        val SendButton = ScreenContent2(25)
        val IconBoxRow = ScreenContent2(26)
        val NoActiveRideItem = ScreenContent2(27)
        val ComplaintsTypeMessage = ScreenContent2(28)
        /**
         * Kind 29 has no branch of its own in invoke, so it reaches else and shows the same text
         * as kind 4.
         */
        val ComplaintsDescriptionMessage = ScreenContent2(29)
        /** The settings menu's rows under the names MenuToggleSpecs reads. */
        @JvmField
        val menuFirstRow = ScreenContent2(30)
        @JvmField
        val menuSecondRow = ScreenContent2(31)
        @JvmField
        val menuThirdRow = ScreenContent2(32)
        @JvmField
        val menuFourthRow = ScreenContent2(33)
        @JvmField
        val menuFifthRow = ScreenContent2(34)
        /** When the ride goes, under the names ShiftToggleSpecs reads. */
        @JvmField
        val shiftFirstRow = ScreenContent2(35)
        @JvmField
        val shiftSecondRow = ScreenContent2(36)
        @JvmField
        val shiftThirdRow = ScreenContent2(37)
    }
}
