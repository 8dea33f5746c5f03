package app.passenger.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.seltetix.core.models.Ad
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// The pieces of the prize card (AdCardContent): its ad banner, the ring and icon of the prize and
// the button's label, and the claim its button runs.

/** The card's ad (AdBanner's media, tagged with [title]) on a [color] ground. */
@Composable
fun AdBanner(color: Color, ad: Ad, title: String) =
    Box(Modifier.fillMaxSize().background(color)) { AdBanner(ad, Modifier.fillMaxSize(), ContentScale.Crop, title) }

/** A ring of [size] in [color] behind the prize's icon. */
@Composable
fun AdRing(size: Dp, color: Color) = Box(Modifier.size(size).border(2.dp, color, CircleShape))

/** The prize's icon inside its circle, sized by [scale]. Guess: a star, as the horn and rating rows show. */
@Composable
fun AdIcon(scale: Float, color: Color) = Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
    Icon(Icons.Filled.Star, contentDescription = null, modifier = Modifier.size((24 * scale).dp), tint = color)
}

/** The card button's [label], sized by [scale]. */
@Composable
fun AdButtonLabel(scale: Float, label: String) = Text(label, fontSize = (16 * scale).sp, fontWeight = FontWeight.SemiBold)

/**
 * The card button's action: claims the prize of [code] (RideRepository.claimLotteryTicket, as
 * PrizeClaimJob does) once at a time, [loading] guarding repeat taps; a claim that succeeds sets
 * [claimed]. Guess: the card is the prize's, its tag the code.
 */
fun openAd(claimed: MutableState<Boolean>, loading: AtomicBoolean, scope: CoroutineScope, repository: RideRepository, code: String) {
    if (!loading.compareAndSet(false, true)) return
    scope.launch {
        try {
            repository.claimLotteryTicket(code).onSuccess { claimed.value = true }
        } finally {
            loading.set(false)
        }
    }
}
