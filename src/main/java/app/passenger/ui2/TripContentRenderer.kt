/*
 * Turns trip-screen data into Compose UI: each subclass of the sealed TripContentRenderer wraps
 * one model value, and the single Render function switches on the subclass to pick a layout.
 * Callers build the matching item and call Render inside a composable scope; no state is kept
 * between calls beyond what Compose remembers, such as the FAQ scroll position. Shared helpers
 * from RideLayout, StringUtils, PanelCards and ModalSheet supply labels, info rows and nested
 * cards. Text comes from string resources, MaterialTheme and PassengerThemeDefaults, with fixed
 * colours only in the ride status card.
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
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountBalanceWallet
import androidx.compose.material.icons.filled.Build
import androidx.compose.material.icons.filled.Flight
import androidx.compose.material.icons.filled.GpsFixed
import androidx.compose.material.icons.filled.HelpOutline
import androidx.compose.material.icons.filled.HomeRepairService
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.LocalOffer
import androidx.compose.material.icons.filled.LocalShipping
import androidx.compose.material.icons.filled.LocalTaxi
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.Phone
import androidx.compose.material.icons.filled.Place
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.filled.SupportAgent
import androidx.compose.material.icons.filled.TwoWheeler
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.seltetix.core.models.BlockContent
import com.seltetix.core.models.GridItemContent
import com.seltetix.core.models.PaymentType
import com.seltetix.core.models.Promo
import com.seltetix.core.models.RideStatus
import com.seltetix.core.models.TrustedContact
import com.toptaxi.passenger.R
import RideLayout.ModalSheet
import common.PanelCards
import common.RideLayout
import common.StringUtils
import java.text.NumberFormat
import java.util.Locale
import app.valvovik.payment.ZainCashPaymentResult
import app.passenger.theme.PassengerThemeDefaults
import tripui.PanelState

/**
 * Twelve subclasses follow, each holding exactly one immutable constructor value, so an item
 * carries no behaviour of its own and all drawing lives in Render.
 */
sealed class TripContentRenderer {

    class TrustedContactItem(val contact: TrustedContact) : TripContentRenderer()

    /**
     * Render draws a fixed "TOP" label whose colour comes from palette.badgeText converted with
     * toULong, so the stored value must already be in the packed form that Color's ULong
     * constructor expects.
     */
    class TopUpItem(val palette: BadgePalette) : TripContentRenderer()

    /**
     * Only the text colour depends on message.isUser: onPrimary for the user's own messages,
     * onSurface otherwise.
     */
    class AiMessageItem(val message: AiMessage) : TripContentRenderer()

    /**
     * When block.placeholder is null, the shared dynamic-input placeholder string is shown
     * instead.
     */
    class TextBlockItem(val block: BlockContent) : TripContentRenderer()

    class GridIconItem(val item: GridItemContent) : TripContentRenderer()

    /**
     * Each pair is read as question first and answer second, and entries keep the list's order on
     * screen.
     */
    class FaqListItem(val entries: List<Pair<String, String>>) : TripContentRenderer()

    class PaymentMethodItem(val method: PaymentType) : TripContentRenderer()

    class PromoChipItem(val promo: Promo) : TripContentRenderer()

    class RideStatusChipItem(val status: RideStatus) : TripContentRenderer()

    class RideStatusCardItem(val banner: RideBanner) : TripContentRenderer()

    /**
     * Shows the payment result's status, its amount in IQD, and the transaction id only when one
     * is present.
     */
    class SupportContactDetailsItem(val result: ZainCashPaymentResult) : TripContentRenderer()

    class PanelItem(val panel: PanelState) : TripContentRenderer()

    // --- Rendering Logic ---

    @Composable
    fun Render() {
        /**
         * Every subclass has a branch here, so a new subclass needs its own branch before the code
         * compiles.
         */
        when (this) {
            is TrustedContactItem -> {
                // TrustedContactRow Logic
                val displayName = contact.name.takeIf { it.isNotBlank() } ?: contact.phone
                // SpaceBetween pushes the text column to the start and the SMS label to the end of
                // the row.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 12.dp, vertical = 10.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // weight(1f) makes the name column take all width the SMS label leaves over,
                    // so long names wrap or shrink before the label is squeezed.
                    Column(
                        modifier = Modifier.weight(1f),
                        verticalArrangement = Arrangement.spacedBy(2.dp),
                    ) {
                        Text(
                            text = displayName,
                            fontWeight = FontWeight.SemiBold,
                            style = MaterialTheme.typography.bodyMedium,
                        )
                        // A null or blank relationship is treated the same, and in both cases the
                        // second line is left out, so the column then holds one line.
                        val relationship = contact.relationship?.takeIf { it.isNotBlank() }
                        if (relationship != null) {
                            Text(
                                text = relationship,
                                color = MaterialTheme.colorScheme.onSurfaceVariant,
                                style = MaterialTheme.typography.labelSmall,
                            )
                        }
                    }
                    // The SMS share label uses the palette's primary colour to stand out from the
                    // contact text.
                    Text(
                        text = stringResource(R.string.share_trip_sms),
                        color = PassengerThemeDefaults.palette.primary,
                        fontWeight = FontWeight.SemiBold,
                        style = MaterialTheme.typography.labelMedium,
                    )
                }
            }
            is TopUpItem -> {
                // TopUpBadge Logic
                Text(
                    text = "TOP",
                    modifier = Modifier.padding(horizontal = 12.dp, vertical = 6.dp),
                    color = Color(palette.badgeText.toULong()),
                    maxLines = 1,
                    style = TextStyle(
                        fontWeight = FontWeight.Bold,
                        fontSize = badgeTextSize,
                    ),
                )
            }
            is AiMessageItem -> {
                // AiMessageBubble Logic
                Text(
                    text = message.text,
                    modifier = Modifier.padding(12.dp),
                    color = if (message.isUser) MaterialTheme.colorScheme.onPrimary else MaterialTheme.colorScheme.onSurface,
                    style = MaterialTheme.typography.bodyMedium,
                )
            }
            is TextBlockItem -> {
                // TextBlock Logic
                Text(text = block.placeholder ?: stringResource(R.string.passenger_dynamic_input_placeholder))
            }
            is GridIconItem -> {
                // IconTile Logic: known keywords show a Material icon, URLs load as images, anything else shows its first letter
                val iconName = item.iconName.trim()
                // The lowercase form is only used for keyword matching; the trimmed original keeps
                // its case for the URL and letter branches below.
                val name = iconName.trim().lowercase()
                // Matching is exact against the listed words, so " Wallet " becomes "wallet" and
                // maps to the wallet icon, while "wallets" gets no icon and falls through.
                val vector = when (name) {
                    "ride", "car", "taxi", "driver" -> Icons.Default.LocalTaxi
                    "payment", "wallet", "balance" -> Icons.Default.AccountBalanceWallet
                    "map", "location", "pin" -> Icons.Default.Place
                    "promo", "discount", "deal", "offer" -> Icons.Default.LocalOffer
                    "flight", "airport", "plane" -> Icons.Default.Flight
                    "logistics", "shipping", "cargo", "truck" -> Icons.Default.LocalShipping
                    "home", "services", "house" -> Icons.Default.HomeRepairService
                    "support", "chat" -> Icons.Default.SupportAgent
                    "phone", "call" -> Icons.Default.Phone
                    "tuktuk", "bike", "scooter" -> Icons.Default.TwoWheeler
                    "vip", "star", "favorite" -> Icons.Default.Star
                    "build", "settings" -> Icons.Default.Build
                    "alert", "warning" -> Icons.Default.Warning
                    "info" -> Icons.Default.Info
                    "account", "profile", "user" -> Icons.Default.Person
                    "faq", "help" -> Icons.Default.HelpOutline
                    else -> null
                }
                when {
                    // Keywords win first, so a known word is never loaded as an image even if it
                    // also starts with "http".
                    vector != null -> {
                        Icon(
                            imageVector = vector,
                            contentDescription = item.title,
                            modifier = Modifier.padding(10.dp),
                            tint = MaterialTheme.colorScheme.primary,
                        )
                    }
                    iconName.startsWith("http") -> {
                        AsyncImage(
                            model = iconName,
                            contentDescription = item.title,
                            modifier = Modifier.padding(8.dp),
                        )
                    }
                    else -> {
                        // take(1) never throws, so an empty name gives an empty string and the
                        // tile shows no text; "gift" shows "G".
                        val safeIconName = iconName.take(1)
                        Text(
                            text = safeIconName.uppercase(),
                            color = MaterialTheme.colorScheme.primary,
                            style = MaterialTheme.typography.labelLarge,
                        )
                    }
                }
            }
            is FaqListItem -> {
                // FaqSection Logic
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .verticalScroll(rememberScrollState())
                        .padding(horizontal = 20.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // The header string appears twice on purpose: first in onSurfaceVariant body
                    // text, then again below the circle in headlineSmall.
                    Spacer(modifier = Modifier.height(14.dp))
                    Text(
                        text = stringResource(R.string.passenger_faq_header),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodyMedium,
                    )
                    Spacer(modifier = Modifier.height(10.dp))
                    // A fixed 132dp circle in the primary colour holds a single glyph drawn in
                    // white.
                    Box(
                        modifier = Modifier
                            .size(132.dp)
                            .background(MaterialTheme.colorScheme.primary, CircleShape),
                        contentAlignment = Alignment.Center,
                    ) {
                        Text(
                            text = "\u061f",
                            color = Color.White,
                            fontWeight = FontWeight.Bold,
                            style = MaterialTheme.typography.displayMedium,
                        )
                    }
                    Spacer(modifier = Modifier.height(12.dp))
                    Text(
                        text = stringResource(R.string.passenger_faq_header),
                        color = MaterialTheme.colorScheme.onSurface,
                        fontWeight = FontWeight.SemiBold,
                        style = MaterialTheme.typography.headlineSmall,
                    )
                    Spacer(modifier = Modifier.height(18.dp))
                    Column(
                        modifier = Modifier.fillMaxWidth(1f),
                        verticalArrangement = Arrangement.spacedBy(10.dp),
                    ) {
                        // The index is ignored; each entry is drawn by ModalSheet.FaqEntry with
                        // its question and answer, spaced 10dp apart.
                        entries.forEachIndexed { _, entry ->
                            ModalSheet.FaqEntry(questionText = entry.first, answerText = entry.second)
                        }
                    }
                    // The bottom spacer keeps the last entry off the screen edge when the column
                    // is scrolled to its end.
                    Spacer(modifier = Modifier.height(24.dp))
                }
            }
            is PaymentMethodItem -> {
                // PaymentMethodChip Logic
                Text(text = RideLayout.defaultLabel(method))
            }
            is PromoChipItem -> {
                // Promo Logic
                Text(text = promo.code)
            }
            is RideStatusChipItem -> {
                // RideStatusChip Logic
                Text(
                    text = StringUtils.statusLabel(status),
                    modifier = Modifier.padding(horizontal = 12.dp, vertical = 7.dp),
                    color = MaterialTheme.colorScheme.onPrimary,
                    fontWeight = FontWeight.SemiBold,
                    style = MaterialTheme.typography.labelMedium,
                )
            }
            is RideStatusCardItem -> {
                // This when is used as an expression with no else branch, so it must list every
                // value of banner.type; a new progress value needs a colour here.
                val bgColor = when (banner.type) {
                    RideProgress.arrived -> Color(0xFF22C55E)
                    RideProgress.inProgress -> Color(0xFF1FAE59)
                    RideProgress.paymentRequested -> Color(0xFFF59E0B)
                    RideProgress.paymentConfirmed -> Color(0xFF22C55E)
                    RideProgress.completed -> Color(0xFF1FAE59)
                }
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 10.dp, vertical = 10.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The pill's background takes the stage colour chosen above, while its "now"
                    // label stays white for every stage.
                    Box(
                        modifier = Modifier
                            .background(bgColor, RoundedCornerShape(10.dp))
                            .padding(horizontal = 10.dp, vertical = 6.dp),
                    ) {
                        Text(
                            text = stringResource(R.string.passenger_banner_now),
                            color = Color.White,
                            style = MaterialTheme.typography.labelMedium,
                        )
                    }
                    Spacer(modifier = Modifier.padding(horizontal = 4.dp))
                    // weight(1f) lets the title and subtitle fill the space between the pill and
                    // the trailing GPS icon.
                    Column(
                        modifier = Modifier.weight(1f),
                        verticalArrangement = Arrangement.Center,
                    ) {
                        // A null title becomes an empty string, so the row keeps its two-line
                        // layout even without a title.
                        Text(text = banner.title.orEmpty(), color = Color(0xFF111827), style = MaterialTheme.typography.titleSmall)
                        Text(text = banner.subtitle, color = Color(0xFF4B5563), style = MaterialTheme.typography.bodySmall)
                    }
                    // A null contentDescription marks the icon as decorative, so accessibility
                    // services skip it.
                    Icon(Icons.Default.GpsFixed, contentDescription = null, tint = Color(0xFF94A3B8))
                }
            }
            is SupportContactDetailsItem -> {
                Column(
                    modifier = Modifier.padding(16.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                ) {
                    // Kotlin's uppercase() uses the root locale, so the status looks the same in
                    // every device language.
                    RideLayout.InfoRow(stringResource(R.string.wallet_payment_status_label), result.status.uppercase())

                    val amountLabel = stringResource(R.string.wallet_payment_amount_label)
                    // The formatter follows the device locale for grouping and drops all fraction
                    // digits, so 25000 prints as "IQD 25,000" in English; fractions are rounded
                    // with NumberFormat's default mode.
                    val formatter = NumberFormat.getNumberInstance(Locale.getDefault())
                    formatter.maximumFractionDigits = 0
                    // A null amount is shown as "IQD 0" rather than hiding the row.
                    RideLayout.InfoRow(amountLabel, "IQD ${formatter.format(result.amountIqd?.toDouble() ?: 0.0)}")

                    // The transaction row is added only when an id exists, so the column has two
                    // or three rows.
                    result.transactionId?.let {
                        RideLayout.InfoRow(stringResource(R.string.wallet_payment_transaction_id_label), it)
                    }
                }
            }
            is PanelItem -> {
                // All layout for a panel is delegated to PanelCards.PanelCard with the wrapped
                // PanelState.
                PanelCards.PanelCard(panel)
            }
        }
    }
}
