/*
 * Draws a rush banner in one of two layouts chosen by isActive. The active layout is a strip with
 * an icon, a one-line label, the formatted amount with its currency and an end icon. The other
 * layout is an offer row with an icon badge, a title, a bonus subtitle and a pill button. Every
 * text size is multiplied by fontScale, isHighlighted swaps the text colors, and isLoading affects
 * only the button. The class holds no state, so each composition draws purely from the constructor
 * values.
 */
package app.passenger.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.common.rushIcon
import app.widgets.rushEndIcon
import com.toptaxi.passenger.R
import androidx.compose.ui.text.font.FontWeight

class RushBannerContent(
    private val isActive: Boolean,
    private val isHighlighted: Boolean,
    private val fontScale: Float,
    private val amount: Double,
    private val currency: String,
    private val bonusAmount: Double,
    private val accentColor: Color,
    private val isLoading: Boolean
) {
    @Composable
    operator fun invoke() {
        // Both branches use the same row padding, 10 dp spacing and vertical centering.
        if (isActive) {
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 13.dp, vertical = 10.dp),
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    imageVector = rushIcon(),
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                    tint = Color(4290283019L)
                )
                // The font size scales linearly, so a fontScale of 1.2 gives 10.5 × 1.2 = 12.6 sp.
                Text(
                    text = android.support.v4.media.session.b_2.v(R.string.passenger_fd_rush_active),
                    modifier = Modifier.weight(1f),
                    color = if (isHighlighted) Color(4294625141L) else Color(4285223696L),
                    fontSize = (fontScale * 10.5f).sp,
                    fontWeight = FontWeight.ExtraBold,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                // The amount has no weight and no ellipsis, so it keeps its full width. It shows
                // the formatted amount, a space, then the currency.
                Text(
                    text = "${app.payment.formatAmount(amount)} $currency",
                    color = Color(4288314158L),
                    fontSize = (fontScale * 10.5f).sp,
                    fontWeight = FontWeight.ExtraBold,
                    maxLines = 1
                )
                Icon(
                    imageVector = rushEndIcon(),
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                    tint = Color(4290283019L)
                )
            }
        } else {
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 13.dp, vertical = 10.dp),
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A fixed 32 dp rounded badge whose background uses the same color as the
                // highlighted title, and whose icon tint matches the button background.
                Box(
                    modifier = Modifier
                        .size(32.dp)
                        .clip(RoundedCornerShape(10.dp))
                        .background(Color(4294625141L)),
                    contentAlignment = Alignment.Center
                ) {
                    Icon(
                        imageVector = rushIcon(),
                        contentDescription = null,
                        modifier = Modifier.size(15.dp),
                        tint = Color(4283053576L)
                    )
                }
                // The Column's weight comes from the enclosing Row, so the title and subtitle
                // share the width left after the badge and the button.
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.spacedBy(2.dp)
                ) {
                    Text(
                        text = android.support.v4.media.session.b_2.v(R.string.passenger_fd_rush_title),
                        color = if (isHighlighted) Color(4294625141L) else Color(4285223696L),
                        fontSize = (fontScale * 11.5f).sp,
                        fontWeight = FontWeight.ExtraBold,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                    // The array holds one element built here: a plus sign, the formatted bonus, a
                    // space and the currency. When highlighted, the subtitle uses the caller's
                    // accentColor instead of the fixed color.
                    Text(
                        text = android.support.v4.media.session.b_2.w(
                            R.string.passenger_fd_rush_subtitle,
                            arrayOf("+${app.payment.formatAmount(bonusAmount)} $currency")
                        ),
                        color = if (isHighlighted) accentColor else Color(4288314158L),
                        fontSize = (fontScale * 9.5f).sp,
                        fontWeight = FontWeight.SemiBold,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }
                Box(
                    modifier = Modifier
                        .clip(RoundedCornerShape(99.dp))
                        .background(Color(4283053576L))
                        .padding(horizontal = 15.dp, vertical = 8.dp),
                    contentAlignment = Alignment.Center
                ) {
                    // While loading, a 14 dp spinner replaces the label inside the pill, so the
                    // pill shrinks to the spinner plus its padding.
                    if (isLoading) {
                        CircularProgressIndicator(
                            modifier = Modifier.size(14.dp),
                            color = Color(4294625141L),
                            strokeWidth = 2.dp
                        )
                    } else {
                        Text(
                            text = android.support.v4.media.session.b_2.v(R.string.passenger_fd_rush_button),
                            color = Color(4294625141L),
                            fontSize = (fontScale * 10.0f).sp,
                            fontWeight = FontWeight.ExtraBold,
                            maxLines = 1
                        )
                    }
                }
            }
        }
    }
}
