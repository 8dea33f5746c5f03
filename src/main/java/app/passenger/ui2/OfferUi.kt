/*
 * Shows a horizontal strip of passenger reward offers in Compose and builds the offer models it
 * shows. OffersSection loads offers through readCachedOffers, which uses the in-memory OffersCache
 * first and otherwise a JSON string in SharedPreferences parsed by toOfferList and
 * parseCachedOffer. It holds the list, the id being claimed and a clock in Compose state, and the
 * clock ticks each second while a claimed offer counts down. Each offer goes to OfferItem, which
 * picks an accent colour from rewardType and ends with a loyalty badge, a countdown card or a
 * claim button. parseOffer builds the same model from a key/value map whose key names differ from
 * the cached JSON.
 */
package app.passenger.ui2

import android.content.Context
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Percent
import androidx.compose.material.icons.filled.Timer
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.passenger.data.OffersCache
import app.passenger.theme.LocalPassengerPalette
import com.toptaxi.passenger.R
import java.util.Locale
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject
import androidx.compose.material.icons.filled.CardGiftcard

/**
 * Shared colours for the offer cards; goldColor is compared by equality in ClaimButton and
 * LoyaltyBadge to choose goldDarkColor as the gradient end.
 */
val darkGreenColor = Color(0xFF0B241D)
val gradientTopColor = Color(0xFF10281F)
val gradientBottomColor = Color(0xFF0E2E22)
val goldColor = Color(0xFFF0C75E)
val goldDarkColor = Color(0xFFE3AE3A)
val greenColor = Color(0xFF37D9A4)

/**
 * Full-width claim button whose size pulses between 1.0 and 1.03, taking 900 ms each way and
 * reversing forever. enabled only gates clickable, so a locked button looks the same as an active
 * one. isClaiming adds a spinner before the label.
 */
@Composable
fun ClaimButton(
    accentColor: Color,
    isClaiming: Boolean,
    enabled: Boolean,
    onClick: () -> Unit
) {
    val pulse = rememberInfiniteTransition(label = "offerPulse")
    val pulseScale by pulse.animateFloat(
        initialValue = 1f,
        targetValue = 1.03f,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 900, easing = FastOutSlowInEasing),
            repeatMode = RepeatMode.Reverse
        ),
        label = "offerPulseScale"
    )
    // Gold buttons fade into a darker gold, other accents into a slightly translucent copy
    val endColor = if (accentColor == goldColor) goldDarkColor else accentColor.copy(alpha = 0.85f)
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .graphicsLayer {
                // Scaling inside a graphics layer enlarges the drawn clip and gradient without
                // changing the measured size, so neighbouring content does not shift during the
                // pulse.
                scaleX = pulseScale
                scaleY = pulseScale
            }
            .clip(RoundedCornerShape(12.dp))
            .background(Brush.linearGradient(listOf(accentColor, endColor)))
            .clickable(enabled = enabled, onClick = onClick)
            .padding(vertical = 9.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (isClaiming) {
            CircularProgressIndicator(
                modifier = Modifier.size(16.dp),
                color = darkGreenColor,
                strokeWidth = 2.dp
            )
            Spacer(Modifier.width(8.dp))
        }
        Text(
            text = stringResource(R.string.passenger_offers_claim_now),
            color = darkGreenColor,
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold
        )
    }
}

/**
 * Countdown card for a claimed offer. With validityHours 24, totalSec is 86,400; 43,200 s
 * remaining gives progress 0.5 and the text 12:00:00. A null expiry shows the active label and no
 * fill, because remainingSec is then -1.
 */
@Composable
fun OfferCard(offer: PassengerOffer, nowMs: Long, accentColor: Color) {
    val expiresAt = offer.expiresAtMs
    val remainingSec = if (expiresAt != null) (expiresAt - nowMs) / 1000.0 else -1.0
    // A validityHours of zero or less is treated as one hour, so the division below never divides
    // by zero.
    val totalSec = maxOf(1, offer.validityHours) * 3600.0
    // The clamp caps the bar at full when the expiry lies further ahead than validityHours allows,
    // and a past expiry gives 0.
    val progress = if (remainingSec <= 0.0) 0f else (remainingSec / totalSec).toFloat().coerceIn(0f, 1f)
    val countdown = if (expiresAt == null) {
        stringResource(R.string.passenger_offers_active)
    } else if (remainingSec <= 0.0) {
        stringResource(R.string.passenger_offers_expired)
    } else {
        // toInt drops fractional seconds, so 3,725.9 s becomes 3,725 and formats as 01:02:05. The
        // hours field is not capped, so 100 hours shows as 100:00:00.
        val total = remainingSec.toInt()
        String.format(Locale.US, "%02d:%02d:%02d", total / 3600, total % 3600 / 60, total % 60)
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .background(accentColor.copy(alpha = 0.1f))
            .border(1.dp, accentColor.copy(alpha = 0.4f), RoundedCornerShape(12.dp))
            .padding(horizontal = 10.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.spacedBy(6.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(6.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                imageVector = Icons.Filled.Timer,
                contentDescription = null,
                modifier = Modifier.size(14.dp),
                tint = accentColor
            )
            Text(text = countdown, color = accentColor, fontSize = 16.sp, fontWeight = FontWeight.Bold)
        }
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(4.dp)
                .clip(RoundedCornerShape(50))
                .background(Color.White.copy(alpha = 0.12f))
        ) {
            // The fill is drawn only for a positive fraction, so expired offers and offers with no
            // expiry show just the grey track.
            if (progress > 0f) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth(progress)
                        .height(4.dp)
                        .clip(RoundedCornerShape(50))
                        .background(accentColor)
                )
            }
        }
    }
}

/**
 * Loyalty status badge. rewardValue is truncated to an Int before formatting, so 2.9 shows as 2. A
 * ready reward gets a solid gradient with dark text. Otherwise it shows a tinted outline with
 * accent text and the ridesUntilReward count.
 */
@Composable
fun LoyaltyBadge(offer: PassengerOffer, accentColor: Color) {
    val ready = offer.rewardReady
    val rewardValue = offer.rewardValue
    val badge = if (ready) {
        stringResource(R.string.passenger_offers_loyalty_ready, rewardValue.toInt())
    } else {
        stringResource(
            R.string.passenger_offers_loyalty_remaining,
            offer.ridesUntilReward,
            rewardValue.toInt()
        )
    }
    if (ready) {
        // Uses the same gradient-end rule as ClaimButton: gold fades to darker gold, and any other
        // accent fades to an 85% alpha copy.
        val endColor = if (accentColor == goldColor) goldDarkColor else accentColor.copy(alpha = 0.85f)
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(12.dp))
                .background(Brush.linearGradient(listOf(accentColor, endColor)))
                .padding(vertical = 9.dp),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = badge,
                color = darkGreenColor,
                fontSize = 13.sp,
                fontWeight = FontWeight.Bold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
    } else {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(12.dp))
                .background(accentColor.copy(alpha = 0.1f))
                .border(1.dp, accentColor.copy(alpha = 0.45f), RoundedCornerShape(12.dp))
                .padding(vertical = 8.dp),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = badge,
                color = accentColor,
                fontSize = 12.5.sp,
                fontWeight = FontWeight.SemiBold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
    }
}

/**
 * Ride-progress bar. required is at least 1, and current is forced to full once rewardReady is
 * set. Otherwise current is clamped to 0..required, so bad counts cannot overfill the bar.
 */
@Composable
fun TierProgressBar(offer: PassengerOffer, accentColor: Color) {
    val required = maxOf(1, offer.ridesRequired)
    val current = if (offer.rewardReady) required else offer.ridesProgress.coerceIn(0, required)
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 6.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        // Up to 8 rides get one segment each: with required 5 and progress 3, the first three of
        // five segments are filled. With required 20 and progress 5, a single bar is filled to
        // 0.25.
        if (required <= 8) {
            // One segment per ride
            for (i in 0 until required) {
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .height(5.dp)
                        .clip(RoundedCornerShape(3.dp))
                        .background(if (i < current) accentColor else Color.White.copy(alpha = 0.12f))
                )
            }
        } else {
            // Too many rides for segments: a single continuous bar
            Box(
                modifier = Modifier
                    .weight(1f)
                    .height(5.dp)
                    .clip(RoundedCornerShape(3.dp))
                    .background(Color.White.copy(alpha = 0.12f))
            ) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth(current.toFloat() / required)
                        .height(5.dp)
                        .clip(RoundedCornerShape(3.dp))
                        .background(accentColor)
                )
            }
        }
    }
}

/**
 * One fixed 250 by 224 dp offer card. The accent is green only for discount_percent and gold for
 * every other reward type, including unknown ones. The bottom slot holds a loyalty badge, a
 * countdown or a claim button, chosen as described below.
 */
@Composable
fun OfferItem(
    offer: PassengerOffer,
    nowMs: Long,
    isClaiming: Boolean,
    claimLocked: Boolean,
    onClick: () -> Unit
) {
    val rewardType = offer.rewardType
    val accentColor = if (rewardType == "discount_percent") greenColor else goldColor
    val shimmer = rememberInfiniteTransition(label = "offerShimmer")
    // shimmerX sweeps linearly from -1 to 2 every 2,600 ms and then restarts. The shine stops
    // below are clamped to 0..1, so the band is visible only while shimmerX is between about -0.25
    // and 1.25, which leaves a pause between sweeps.
    val shimmerX by shimmer.animateFloat(
        initialValue = -1f,
        targetValue = 2f,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 2600, easing = LinearEasing),
            repeatMode = RepeatMode.Restart
        ),
        label = "offerShimmerX"
    )
    Box(
        modifier = Modifier
            .width(250.dp)
            .height(224.dp)
            .clip(RoundedCornerShape(20.dp))
            .background(Brush.verticalGradient(listOf(gradientTopColor, darkGreenColor, gradientBottomColor)))
            .border(1.dp, accentColor.copy(alpha = 0.25f), RoundedCornerShape(20.dp))
    ) {
        // Soft glow in the top-left corner
        Box(
            modifier = Modifier
                .size(170.dp)
                .align(Alignment.TopStart)
                .offset((-55).dp, (-55).dp)
                .background(
                    Brush.radialGradient(listOf(accentColor.copy(alpha = 0.16f), Color.Transparent)),
                    CircleShape
                )
        )
        // Moving diagonal shine
        Box(
            modifier = Modifier
                .matchParentSize()
                .background(
                    Brush.linearGradient(
                        (shimmerX - 0.25f).coerceIn(0f, 1f) to Color.Transparent,
                        shimmerX.coerceIn(0f, 1f) to Color.White.copy(alpha = 0.07f),
                        (shimmerX + 0.25f).coerceIn(0f, 1f) to Color.Transparent,
                        start = Offset(0f, 0f),
                        end = Offset(700f, 500f)
                    )
                )
        )
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // free_ride reuses the free-ride string as its category label. Any type other than
                // the two named ones falls through to the cash label.
                val categoryLabel = when (rewardType) {
                    "discount_percent" -> stringResource(R.string.passenger_offers_cat_discount)
                    "free_ride" -> stringResource(R.string.passenger_offers_free_ride)
                    else -> stringResource(R.string.passenger_offers_cat_cash)
                }
                Text(
                    text = categoryLabel,
                    modifier = Modifier.weight(1f),
                    color = accentColor,
                    fontSize = 10.sp,
                    fontWeight = FontWeight.SemiBold,
                    letterSpacing = 1.2.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                Box(
                    modifier = Modifier
                        .size(36.dp)
                        .clip(CircleShape)
                        .background(accentColor.copy(alpha = 0.12f))
                        .border(1.dp, accentColor.copy(alpha = 0.4f), CircleShape),
                    contentAlignment = Alignment.Center
                ) {
                    Icon(
                        imageVector = if (rewardType == "discount_percent") Icons.Filled.Percent else Icons.Filled.CardGiftcard,
                        contentDescription = null,
                        modifier = Modifier.size(18.dp),
                        tint = accentColor
                    )
                }
            }
            Row(
                modifier = Modifier.padding(top = 10.dp),
                horizontalArrangement = Arrangement.spacedBy(6.dp),
                verticalAlignment = Alignment.Bottom
            ) {
                val rewardValue = offer.rewardValue
                // Discounts show the truncated value with a percent sign, and free rides show a
                // text label with no number. Every other type formats the truncated value through
                // the amount string resource.
                val valueText = if (rewardType == "discount_percent") {
                    "${rewardValue.toInt()}%"
                } else if (rewardType == "free_ride") {
                    stringResource(R.string.passenger_offers_free_ride)
                } else {
                    stringResource(R.string.passenger_offers_amount_iqd, rewardValue.toInt())
                }
                Text(
                    text = valueText,
                    color = Color.White,
                    fontSize = 30.sp,
                    fontWeight = FontWeight.Black,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                // free_ride has no unit, so this Text is left empty but still takes its padding.
                val unitText = when (rewardType) {
                    "discount_percent" -> stringResource(R.string.passenger_offers_unit_discount)
                    "free_ride" -> ""
                    else -> stringResource(R.string.passenger_offers_unit_cash)
                }
                Text(
                    text = unitText,
                    modifier = Modifier.padding(bottom = 5.dp),
                    color = accentColor,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.SemiBold,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
            Text(
                text = offer.title,
                modifier = Modifier.padding(top = 2.dp),
                color = Color.White.copy(alpha = 0.78f),
                fontSize = 12.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 10.dp, bottom = 8.dp)
                    .height(1.dp)
                    .background(Brush.horizontalGradient(listOf(accentColor.copy(alpha = 0.45f), Color.Transparent)))
            )
            val claimed = offer.claimed
            val ridesRequired = offer.ridesRequired
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The limited hint appears only on unclaimed offers that are not ride-count
                // offers.
                if (ridesRequired <= 0 && !claimed) {
                    Text(
                        text = "\uD83D\uDD25 " + stringResource(R.string.passenger_offers_limited),
                        color = Color.White.copy(alpha = 0.6f),
                        fontSize = 10.sp,
                        maxLines = 1
                    )
                }
                // The weighted spacer pushes the progress text to the right edge whether or not
                // the hint is shown.
                Spacer(Modifier.weight(1f))
                if (ridesRequired > 0) {
                    // The count shows ridesRequired once rewardReady is set, so it agrees with the
                    // full bar drawn by TierProgressBar.
                    Text(
                        text = stringResource(
                            R.string.passenger_offers_loyalty_progress,
                            if (offer.rewardReady) ridesRequired else offer.ridesProgress,
                            maxOf(1, ridesRequired)
                        ),
                        color = accentColor,
                        fontSize = 10.sp,
                        fontWeight = FontWeight.SemiBold,
                        maxLines = 1
                    )
                }
            }
            if (ridesRequired > 0) {
                TierProgressBar(offer, accentColor)
            }
            // The card height is fixed, so this weighted spacer pins the badge, countdown or
            // button to the bottom of the card.
            Spacer(Modifier.weight(1f))
            // Any offer with ridesRequired above 0 always gets the badge, even if claimed. Other
            // offers show the countdown once claimed and the button before that. The button is
            // disabled while any offer in the row is being claimed.
            if (ridesRequired > 0) {
                LoyaltyBadge(offer, accentColor)
            } else if (claimed) {
                OfferCard(offer, nowMs, accentColor)
            } else {
                ClaimButton(accentColor, isClaiming, !claimLocked, onClick)
            }
        }
    }
}

/**
 * Returns the in-memory list when OffersCache.memory is set. Otherwise it reads the JSON string
 * from private preferences. A missing key gives an empty list, and any parsing exception is
 * swallowed into an empty list rather than thrown.
 */
fun readCachedOffers(context: Context): List<PassengerOffer> {
    OffersCache.memory?.let { return it }
    val json = context.getSharedPreferences("passenger_offers_cache", Context.MODE_PRIVATE)
        .getString("offers_json_v1", null) ?: return emptyList()
    return runCatching { JSONArray(json).toOfferList() }.getOrDefault(emptyList())
}

/**
 * Parses every element in array order. A non-object element makes getJSONObject throw, which
 * readCachedOffers turns into an empty list. Offers whose id is empty or missing are dropped,
 * because optString returns an empty string for a missing key.
 */
internal fun JSONArray.toOfferList(): List<PassengerOffer> {
    val list = mutableListOf<PassengerOffer>()
    for (i in 0 until length()) {
        list.add(parseCachedOffer(getJSONObject(i)))
    }
    return list.filter { it.id.isNotEmpty() }
}

/**
 * Maps one cached JSON object to an offer using the same defaults as parseOffer: ride_coupon, 24
 * hours and the fixed accent hex. Tiers stay in array order here and are not sorted, and a tier
 * without orderIndex gets 0.
 */
private fun parseCachedOffer(obj: JSONObject): PassengerOffer {
    val tiersArray = obj.optJSONArray("tiers") ?: JSONArray()
    val tiers = mutableListOf<PassengerOfferTier>()
    for (i in 0 until tiersArray.length()) {
        val t = tiersArray.getJSONObject(i)
        tiers.add(PassengerOfferTier(t.optInt("orderIndex"), t.optDouble("rewardValue", 0.0)))
    }
    return PassengerOffer(
        id = obj.optString("id"),
        title = obj.optString("title"),
        subtitle = obj.optString("subtitle"),
        rewardType = obj.optString("rewardType", "ride_coupon"),
        rewardValue = obj.optDouble("rewardValue", 0.0),
        validityHours = obj.optInt("validityHours", 24),
        accentColorHex = obj.optString("accentColorHex", "#E11D48"),
        tiers = tiers,
        claimed = obj.optBoolean("claimed"),
        expiresAtMs = if (obj.isNull("expiresAtMs")) null else obj.optDouble("expiresAtMs"),
        ridesRequired = obj.optInt("ridesRequired"),
        ridesProgress = obj.optInt("ridesProgress"),
        ridesUntilReward = obj.optInt("ridesUntilReward"),
        rewardReady = obj.optBoolean("rewardReady")
    )
}

/**
 * Owns the offers list, the id currently being claimed and the clock value used by every card's
 * countdown. It renders nothing when no visible offer remains.
 */
@Composable
fun OffersSection(modifier: Modifier = Modifier) {
    val palette = LocalPassengerPalette.current
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    // The first read happens during composition so that cached offers can appear on the first
    // frame.
    val offers = remember { mutableStateOf(readCachedOffers(context)) }
    val claimingId = remember { mutableStateOf<String?>(null) }
    val nowMs = remember { mutableStateOf(System.currentTimeMillis()) }

    // Reads the cache again once the effect starts and again whenever the context changes.
    LaunchedEffect(context) {
        offers.value = readCachedOffers(context)
    }

    // Tick the clock only while a claimed offer is counting down
    val hasCountdown = offers.value.any { it.claimed && it.expiresAtMs != null }
    // The effect restarts whenever hasCountdown flips. When hasCountdown is false the loop exits
    // at once. When it is true the captured value stays true, so the loop runs until the key
    // changes and the coroutine is cancelled.
    LaunchedEffect(hasCountdown) {
        while (hasCountdown) {
            nowMs.value = System.currentTimeMillis()
            delay(1000)
        }
    }

    // Claimed offers disappear once they have expired
    val visibleOffers = offers.value.filter { offer ->
        !(offer.claimed && (offer.expiresAtMs ?: Double.MAX_VALUE) <= nowMs.value)
    }
    // A claimed offer without an expiry counts as Double.MAX_VALUE above, so it stays visible. If
    // no offer is left, the header is skipped too.
    if (visibleOffers.isEmpty()) return

    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(R.string.passenger_offers_title),
                color = palette.textPrimary,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold
            )
            Text(
                text = "TOP REWARDS",
                modifier = Modifier
                    .clip(RoundedCornerShape(50))
                    .background(darkGreenColor)
                    .padding(horizontal = 9.dp, vertical = 3.dp),
                color = goldColor,
                fontSize = 9.sp,
                fontWeight = FontWeight.SemiBold,
                letterSpacing = 1.sp
            )
        }
        LazyRow(
            contentPadding = PaddingValues(vertical = 4.dp),
            horizontalArrangement = Arrangement.spacedBy(14.dp)
        ) {
            // claimLocked is true for every card while any claim is in flight, but only the
            // matching card gets isClaiming.
            items(visibleOffers) { offer ->
                OfferItem(
                    offer = offer,
                    nowMs = nowMs.value,
                    isClaiming = claimingId.value == offer.id,
                    claimLocked = claimingId.value != null,
                    onClick = {
                        scope.launch {
                            // The claim changes only the offers state. Every offer with the
                            // clicked id is marked claimed, with an expiry validityHours ahead: 24
                            // hours gives now plus 86,400,000 ms.
                            claimingId.value = offer.id
                            val now = System.currentTimeMillis()
                            offers.value = offers.value.map {
                                if (it.id == offer.id) {
                                    // The raw validityHours is used here without the one-hour
                                    // floor that OfferCard applies. A value of 0 makes the expiry
                                    // equal now, so the visibility filter hides the card on the
                                    // next composition.
                                    it.copy(claimed = true, expiresAtMs = now + offer.validityHours * 3_600_000.0)
                                } else {
                                    it
                                }
                            }
                            // Setting the clock to the same instant starts the new countdown from
                            // full. The claimed offer also makes hasCountdown true, which starts
                            // the ticker.
                            nowMs.value = now
                            claimingId.value = null
                        }
                    }
                )
            }
        }
    }
}

/**
 * Builds an offer from a loosely typed map and returns null when id is missing or not a String; an
 * empty id is accepted here. The keys accentColor and expiresAt differ from the cached JSON names.
 * Numbers are read through Number so Int, Long and Double values all work.
 */
fun parseOffer(map: Map<String, Any?>): PassengerOffer? {
    val id = map["id"] as? String ?: return null
    val rawTiers = map["tiers"] as? List<*> ?: emptyList<Any?>()
    val tiers = rawTiers.mapNotNull { raw ->
        val tier = raw as Map<*, *>
        val orderIndex = (tier["orderIndex"] as? Number)?.toInt()
        // Tiers without a numeric orderIndex are dropped, and the rest are sorted by orderIndex.
        if (orderIndex != null) {
            PassengerOfferTier(orderIndex, (tier["rewardValue"] as? Number)?.toDouble() ?: 0.0)
        } else {
            null
        }
    }.sortedBy { it.orderIndex }
    // A field with the wrong type gets its default just like a missing one; for example, the
    // string "true" for claimed gives false.
    return PassengerOffer(
        id = id,
        title = map["title"] as? String ?: "",
        subtitle = map["subtitle"] as? String ?: "",
        rewardType = map["rewardType"] as? String ?: "ride_coupon",
        rewardValue = (map["rewardValue"] as? Number)?.toDouble() ?: 0.0,
        validityHours = (map["validityHours"] as? Number)?.toInt() ?: 24,
        accentColorHex = map["accentColor"] as? String ?: "#E11D48",
        tiers = tiers,
        claimed = (map["claimed"] as? Boolean) ?: false,
        expiresAtMs = (map["expiresAt"] as? Number)?.toDouble(),
        ridesRequired = (map["ridesRequired"] as? Number)?.toInt() ?: 0,
        ridesProgress = (map["ridesProgress"] as? Number)?.toInt() ?: 0,
        ridesUntilReward = (map["ridesUntilReward"] as? Number)?.toInt() ?: 0,
        rewardReady = (map["rewardReady"] as? Boolean) ?: false
    )
}
