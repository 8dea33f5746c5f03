package app.passenger.ui2

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.payment.ActionRouter
import com.toptaxi.passenger.R
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp

/**
 * The menu's last line (ComposeBlock2.ItemDefault, below the logout button): guess, the app's
 * version, as the about page shows it.
 */
@Composable
fun AnnouncementVisibilityPolicy() {
    val context = LocalContext.current
    val version = remember { runCatching { context.packageManager.getPackageInfo(context.packageName, 0).versionName }.getOrNull() ?: "" }
    Text(
        stringResource(R.string.passenger_about_version, version),
        Modifier.fillMaxWidth().padding(top = 8.dp),
        color = MaterialTheme.colorScheme.onSurfaceVariant,
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.bodySmall,
    )
}

/** OfferUi.kt's composables under the name Kotlin callers give them (ComposeBlock2.ItemAdBlock). */
object OfferUi {
    /** The first offer index, read by the offer claim's tap (LocationUpdateTask). */
    const val ZERO = 0

    @Composable
    fun OffersSection(modifier: Modifier = Modifier) = app.passenger.ui2.OffersSection(modifier)

    /** An offer's row (PickupRowInvoker), for Java callers. */
    @JvmStatic
    @Composable
    fun OfferItem(offer: PassengerOffer, nowMs: Long, isClaiming: Boolean, claimLocked: Boolean, onClick: () -> Unit) =
        app.passenger.ui2.OfferItem(offer, nowMs, isClaiming, claimLocked, onClick)

    /** An offer's card (TripRowInvoker), the accent colour packed as Java holds a Color. */
    @JvmStatic
    @Composable
    fun OfferCard(offer: PassengerOffer, nowMs: Long, accentColor: Long) =
        app.passenger.ui2.OfferCard(offer, nowMs, androidx.compose.ui.graphics.Color(accentColor.toULong()))

    /** An offer's claim button (RideRowInvoker), the accent colour packed as Java holds a Color. */
    @JvmStatic
    @Composable
    fun ClaimButton(accentColor: Long, isClaiming: Boolean, enabled: Boolean, onClick: () -> Unit) =
        app.passenger.ui2.ClaimButton(androidx.compose.ui.graphics.Color(accentColor.toULong()), isClaiming, enabled, onClick)
    /** The offers section as its restart lambda (ModifierLambda) calls it: flags and defaults first, the modifier last. */
    @JvmStatic
    fun OffersSection(changed: Int, defaults: Int, composer: androidx.compose.runtime.Composer, modifier: Modifier) =
        composeWith(composer, changed) { app.passenger.ui2.OffersSection(modifier) }


    /** The tier progress bar as PaymentSheetAction kind 0 calls it, the accent colour packed. */
    @JvmStatic
    fun TierProgressBar(offer: PassengerOffer, color: Long, composer: androidx.compose.runtime.Composer, changed: Int) =
        composeWith(composer, changed) { app.passenger.ui2.TierProgressBar(offer, Color(color.toULong())) }

    /**
     * The tier progress as text (PaymentSheetAction's other kind): rides done of rides required, as
     * TierProgressBar counts them (a ready reward counts as all done), in the accent colour.
     */
    @JvmStatic
    fun TierProgressLabel(offer: PassengerOffer, color: Long, composer: androidx.compose.runtime.Composer, changed: Int) =
        composeWith(composer, changed) {
            val required = maxOf(1, offer.ridesRequired)
            val current = if (offer.rewardReady) required else offer.ridesProgress.coerceIn(0, required)
            Text(stringResource(R.string.passenger_offers_loyalty_progress, current, required), color = Color(color.toULong()), fontSize = 12.sp)
        }
}

/** A policy page (privacy, terms): its sections (ComposeBlock2's list items) under a top bar with back. */
@Composable
internal fun PolicyPage(title: Int, sections: @Composable LazyItemScope.() -> Unit, onBack: () -> Unit) {
    Scaffold(topBar = { ActionRouter.TopBar(stringResource(title), onBack) }) { padding ->
        LazyColumn(Modifier.fillMaxSize().padding(padding)) { item(content = sections) }
    }
}
