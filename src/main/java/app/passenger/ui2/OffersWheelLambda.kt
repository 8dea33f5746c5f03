/*
 * Builds a vertically scrolling screen with a tappable card at the top that runs the supplied
 * onClick, followed by OffersList. The caller's padding is applied after the background, so the
 * background fills the whole area while the content sits inside the padding. TopBarTextAction
 * wraps a TextButton for use inside a RowScope, such as a top bar's actions slot.
 */
package app.passenger.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Casino
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.toptaxi.passenger.R
import theme.LocalAppTheme

/**
 * Holds only the click callback, and the card row is the only element here wired to it.
 */
class OffersWheelLambda(
    private val onClick: () -> Unit
) {
    @Composable
    operator fun invoke(padding: PaddingValues) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.colorScheme.background)
                .padding(padding)
                .verticalScroll(rememberScrollState())
        ) {
            // cardColor switches on the app theme's isDark flag rather than the Material color
            // scheme, giving a fixed dark shade or white. On the card, the outer padding acts as a
            // margin outside the clip. The clip comes before background and clickable so the fill
            // and ripple stay rounded, and the inner 14.dp padding lies inside the clickable area
            // so the whole card is tappable.
            val cardColor = if (LocalAppTheme.current.isDark) Color(0xFF1C1F24) else Color.White

            // Wheel card, the whole card opens the wheel
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 10.dp)
                    .clip(RoundedCornerShape(18.dp))
                    .background(cardColor)
                    .clickable(onClick = onClick)
                    .padding(14.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The icon sits on a circle filled with the same color as its tint at 15% alpha.
                Box(
                    modifier = Modifier
                        .size(44.dp)
                        .clip(CircleShape)
                        .background(Color(0xFF22A85B).copy(alpha = 0.15f)),
                    contentAlignment = Alignment.Center
                ) {
                    // A null contentDescription leaves the icon out of accessibility descriptions,
                    // and the title text beside it labels the card.
                    Icon(
                        imageVector = Icons.Filled.Casino,
                        contentDescription = null,
                        modifier = Modifier.size(24.dp),
                        tint = Color(0xFF22A85B)
                    )
                }

                Spacer(Modifier.width(12.dp))

                // weight(1f) gives the titles all the width left after the icon and the pill,
                // keeping the pill at the row's end.
                Column(modifier = Modifier.weight(1f)) {
                    Text(
                        text = stringResource(R.string.passenger_offers_wheel_title),
                        color = MaterialTheme.colorScheme.onSurface,
                        fontSize = 15.sp,
                        fontWeight = FontWeight.SemiBold
                    )
                    Text(
                        text = stringResource(R.string.passenger_offers_wheel_subtitle),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        fontSize = 12.sp
                    )
                }

                Spacer(Modifier.width(10.dp))

                // The spin pill has no click handler of its own, so taps on it land in the card's
                // clickable area. A 99.dp corner radius exceeds half the pill's height, so its
                // ends are fully round.
                Text(
                    text = stringResource(R.string.passenger_offers_wheel_spin),
                    modifier = Modifier
                        .clip(RoundedCornerShape(99.dp))
                        .background(Color(0xFF22A85B))
                        .padding(horizontal = 16.dp, vertical = 8.dp),
                    color = Color.White,
                    fontSize = 13.sp,
                    fontWeight = FontWeight.SemiBold
                )
            }

            // OffersList follows the card in the same scroll container, 4.dp below it.
            OffersList(modifier = Modifier.fillMaxWidth().padding(top = 4.dp))
        }
    }
}

// Action slot of a centered top app bar: a text button running onClick
@Composable
fun RowScope.TopBarTextAction(onClick: () -> Unit, content: @Composable RowScope.() -> Unit) {
    // The content lambda runs in TextButton's own RowScope, not in the receiver scope of this
    // function.
    TextButton(onClick = onClick, content = content)
}
