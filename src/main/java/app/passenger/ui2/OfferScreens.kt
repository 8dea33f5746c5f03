package app.passenger.ui2

import android.content.Context
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.firebase.FirestoreProvider
import app.passenger.data.OffersCache
import app.payment.ActionRouter
import com.toptaxi.passenger.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

typealias PassengerThemeDefaults = app.passenger.theme.PassengerThemeDefaults

/** An offer's reward tier. */
typealias PassengerCampaignTier = PassengerOfferTier

/** The id of the offer being claimed, which a claim clears when it ends (ClaimOfferLambda's last state). */
typealias OfferUiException = String

/** Reads an offer from the getPassengerOffers callable's map (OfferUi's parseOffer). */
object OfferParser {
    fun parseOffer(map: Map<String, Any?>): PassengerOffer? = app.passenger.ui2.parseOffer(map)
}

/** The offers as readCachedOffers reads them back: in memory and in the offers preferences. */
fun storeCachedOffers(context: Context, offers: List<PassengerOffer>) {
    OffersCache.memory = offers
    val array = JSONArray()
    for (offer in offers) {
        val tiers = JSONArray()
        for (tier in offer.tiers) tiers.put(JSONObject().put("orderIndex", tier.orderIndex).put("rewardValue", tier.rewardValue))
        array.put(
            JSONObject().put("id", offer.id).put("title", offer.title).put("subtitle", offer.subtitle).put("rewardType", offer.rewardType)
                .put("rewardValue", offer.rewardValue).put("validityHours", offer.validityHours).put("accentColorHex", offer.accentColorHex)
                .put("tiers", tiers).put("claimed", offer.claimed).put("expiresAtMs", offer.expiresAtMs ?: JSONObject.NULL)
                .put("ridesRequired", offer.ridesRequired).put("ridesProgress", offer.ridesProgress)
                .put("ridesUntilReward", offer.ridesUntilReward).put("rewardReady", offer.rewardReady),
        )
    }
    context.getSharedPreferences("passenger_offers_cache", Context.MODE_PRIVATE).edit().putString("offers_json_v1", array.toString()).apply()
}

/**
 * The offers screen's list (OffersWheelLambda's): the cached offers at once, then those the
 * getPassengerOffers callable answers (FetchOffersSuspend); an offer's claim goes to
 * claimPassengerOffer (ClaimOfferLambda), one at a time.
 */
@Composable
fun OffersList(modifier: Modifier) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val offers = remember { mutableStateOf(readCachedOffers(context)) }
    val claimingId = remember { mutableStateOf<OfferUiException?>(null) }
    val nowMs = remember { mutableStateOf(System.currentTimeMillis()) }
    LaunchedEffect(Unit) { FetchOffersSuspend(context, offers)(this) }
    // A claimed offer counts down each second, as OffersSection ticks its clock.
    val counting = offers.value.any { it.claimed && it.expiresAtMs != null }
    LaunchedEffect(counting) {
        while (counting) {
            nowMs.value = System.currentTimeMillis()
            delay(1000)
        }
    }
    Column(modifier.padding(horizontal = 16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        for (offer in offers.value) {
            OfferItem(offer, nowMs.value, claimingId.value == offer.id, claimingId.value != null) {
                if (claimingId.value == null) {
                    claimingId.value = offer.id
                    scope.launch(block = ClaimOfferLambda(offer, context, offers, claimingId))
                }
            }
        }
    }
}

/** The offers screen (offers): the wheel's card, which opens the wheel, over the offers. */
@Composable
fun OffersScreen(onBack: () -> Unit, onOpenWheel: () -> Unit) {
    Scaffold(topBar = { ActionRouter.TopBar(stringResource(R.string.passenger_aio_offers_shortcut), onBack) }) { padding ->
        OffersWheelLambda(onOpenWheel)(padding)
    }
}

/** The wheel's dark ring and hub text, and its green segments. */
val wheelTitleColor = Color(0xFF0B241D)
val wheelAccentColor = Color(0xFF22A85B)
val segmentColors = listOf(wheelAccentColor, Color.White)

/** The wheel's eight segments' prizes in IQD, clockwise from the pointer (0: no prize). guess: as app_config/roulette lists them. */
val rouletteWheelPrizes = listOf(0, 250, 500, 0, 1000, 0, 750, 2000)
val prizeValues get() = rouletteWheelPrizes

/** A segment's label, turned to the segment's middle [angle] and set near the rim; a shadow keeps it readable on either colour. */
@Composable
fun WheelLabel(label: String, angle: Float, color: Color) {
    Box(Modifier.fillMaxSize().rotate(angle), contentAlignment = Alignment.TopCenter) {
        Text(
            label,
            Modifier.padding(top = 22.dp),
            color = color,
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold,
            style = TextStyle(shadow = Shadow(Color.Black.copy(alpha = 0.6f), blurRadius = 4f)),
        )
    }
}

/** The prize wheel's destination (offers/wheel) as the graph names it. */
object RouteColors {
    @JvmStatic
    @Composable
    fun WheelScreen(onBack: () -> Unit) = app.passenger.ui2.WheelScreen(onBack)
}

/**
 * The prize wheel (offers/wheel): a spin asks spinRoulette (spinRouletteEffect turns the wheel to the
 * prize's segment); a prize shows the prize dialog, no prize or a refusal its message.
 */
@Composable
fun WheelScreen(onBack: () -> Unit) {
    val scope = rememberCoroutineScope()
    val rotation = remember { Animatable(0f) }
    val error = remember { mutableStateOf<Int?>(null) }
    val spinning = remember { mutableStateOf(false) }
    val prize = remember { mutableStateOf<Int?>(null) }
    val lost = remember { mutableStateOf(false) }
    Scaffold(topBar = { ActionRouter.TopBar(stringResource(R.string.passenger_offers_wheel_title), onBack) }) { padding ->
        Column(
            Modifier.fillMaxSize().padding(padding).verticalScroll(rememberScrollState()).padding(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(20.dp),
        ) {
            RouletteWheel(Modifier, rotation.value)
            error.value?.let { Text(stringResource(it), color = MaterialTheme.colorScheme.error) }
            if (lost.value) Text(stringResource(R.string.p18_wheel_better_luck), style = MaterialTheme.typography.titleMedium)
            Button(
                {
                    error.value = null
                    lost.value = false
                    spinning.value = true
                    scope.launch(block = spinRouletteEffect(FirestoreProvider.functions.value, rotation, error, spinning, prize, lost))
                },
                Modifier.fillMaxWidth(),
                enabled = !spinning.value,
                colors = ButtonDefaults.buttonColors(containerColor = wheelAccentColor),
            ) { Text(stringResource(R.string.passenger_offers_wheel_spin)) }
        }
    }
    prize.value?.let { amount -> showPrizeDialog(amount) { prize.value = null } }
}

/** A confetti piece as the prize screen names its parts (ConfettiParticle keeps a circle flag where this has a square one). */
fun ConfettiParticle(x: Float, size: Float, color: Color, rect: Boolean, delay: Int, dur: Int, spin: Float): ConfettiParticle =
    ConfettiParticle(x, size, color.value.toLong(), !rect, delay, dur, spin)

val ConfettiParticle.size: Float get() = sizeDp
val ConfettiParticle.rect: Boolean get() = !isCircle
val ConfettiParticle.delay: Int get() = delayMs
val ConfettiParticle.dur: Int get() = durationMs

/** A background in a colour held as its long value (ConfettiParticle's). */
internal fun Modifier.background(color: Long, shape: Shape = androidx.compose.ui.graphics.RectangleShape): Modifier = background(Color(color.toULong()), shape)
