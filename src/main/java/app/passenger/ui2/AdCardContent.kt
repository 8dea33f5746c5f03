/*
 * Holds all the inputs of a scaled promotional ad card and draws them when invoked, so a caller
 * can build the card once and render it later from inside a column. The layout runs top to bottom:
 * a drag handle, a banner showing the ad, a ring with an icon, a title, a subtitle and a
 * full-width action button. The card reads `expanded` to pick its title. Its button passes
 * `selectedState`, `loading`, `callback`, `navigator` and `tag` to `openAd`, so any change
 * `openAd` makes to the shared state or flag is seen by whoever built the card.
 */
package app.passenger.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.passenger.theme.PassengerPalette
import app.ride.RideRepository
import com.seltetix.core.models.Ad
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope

/**
 * Holds every value the ad card needs so the composable body can be invoked later with only the
 * column scope; nothing here is copied, so the two MutableState<Any?> fields and the AtomicBoolean are
 * shared with whoever built the card.
 */
class AdCardContent(
    val scale: Float,
    val backgroundColor: Color,
    val item: PassengerPalette,
    val selectedText: String,
    val unselectedText: String,
    val textColor: Color,
    val subtitle: String,
    val subtitleColor: Color,
    val selectedState: MutableState<Boolean>,
    val loading: AtomicBoolean,
    val callback: CoroutineScope,
    val navigator: RideRepository,
    val tag: String,
    val buttonColor: Color,
    val disabledColor: Color,
    val ad: Ad,
    val adTitle: String,
    val adColor: Color,
    val dividerColor: Color,
    val labelColor: Color,
    val expanded: MutableState<Boolean>,
    val label: String
) {
    /**
     * Most sizes are a base value times `scale`. The banner's 170dp height, 20dp corners and 6dp
     * shadow, and the 48dp icon disc, are fixed. So at scale 0.8 the banner stays 170dp tall while
     * the ring shrinks to 94.4dp.
     */
    @Composable
    operator fun invoke(cardScope: ColumnScope) {
                            // Padding and spacing grow with scale: at scale 1.5 this gives 24dp
                            // horizontal, 21dp vertical and 18dp gaps between the children.
                            Column(
                                modifier = Modifier.fillMaxWidth().padding(horizontal = (16 * scale).dp, vertical = (14 * scale).dp),
                                verticalArrangement = Arrangement.spacedBy((12 * scale).dp),
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) {
                                // Drag handle on top of the card
                                Box(
                                    modifier = Modifier.width((54 * scale).dp).height((5 * scale).dp)
                                        .background(backgroundColor, RoundedCornerShape((99 * scale).dp))
                                )
                                // The banner colour is built from `item.surface` converted to
                                // `ULong`, which `Color` takes as its packed value rather than as
                                // an ARGB int.
                                Surface(
                                    modifier = Modifier.fillMaxWidth().height(170.dp),
                                    shape = RoundedCornerShape(20.dp),
                                    color = Color(item.surface.toULong()),
                                    shadowElevation = 6.dp
                                ) {
                                    AdBanner(adColor, ad, adTitle)
                                }
                                // The 118-unit ring sits in a 120-unit box, leaving one scaled
                                // unit free on each side. The 48dp disc is centred over the ring.
                                Box(
                                    modifier = Modifier.size((120 * scale).dp),
                                    contentAlignment = Alignment.Center
                                ) {
                                    AdRing((118 * scale).dp, dividerColor)
                                    Surface(
                                        modifier = Modifier.size(48.dp),
                                        shape = CircleShape,
                                        color = labelColor
                                    ) {
                                        AdIcon(scale, dividerColor)
                                    }
                                }
                                // The title follows `expanded`, not `selectedState`. When
                                // `expanded` is true it shows `selectedText`, otherwise
                                // `unselectedText`.
                                Text(
                                    text = if (expanded.value) selectedText else unselectedText,
                                    color = textColor,
                                    fontSize = (24 * scale).sp,
                                    fontWeight = FontWeight.Bold
                                )
                                Text(
                                    text = subtitle,
                                    color = subtitleColor,
                                    fontSize = (15 * scale).sp
                                )
                                // Each tap hands the same shared `selectedState` and `loading`
                                // instances to `openAd`, along with the scope, the repository and
                                // the tag. This class does not reset any of them itself.
                                Button(
                                    onClick = { openAd(selectedState, loading, callback, navigator, tag) },
                                    modifier = Modifier.fillMaxWidth().height((52 * scale).dp),
                                    shape = RoundedCornerShape((14 * scale).dp),
                                    colors = ButtonDefaults.buttonColors(
                                        containerColor = buttonColor,
                                        contentColor = disabledColor
                                    )
                                ) {
                                    AdButtonLabel(scale, label)
                                }
                            }
    }
}
