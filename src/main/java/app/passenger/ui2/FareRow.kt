/*
 * Draws one line of a fare or payment list in one of two layouts chosen by kind. Kind 1 is a roomy
 * wallet-style row: a gradient badge, the amount over a subtitle, and a colored dot beside the
 * caption. Any other kind is a compact row: the total-fare label joined to the amount, the caption
 * in the theme accent color, and TransportRowActions. The untyped leading and action fields change
 * meaning with kind, so callers must pair each kind with matching value types; the casts run only
 * while the row composes.
 */
package app.passenger.ui2

import android.support.v4.media.session.b_2
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.passenger.theme.LocalPassengerColors
import com.toptaxi.passenger.R

/**
 * leading and action are Any? because their meaning depends on kind. For kind 1, leading is a
 * drawable resource id (Int) or null, and action is an ImageVector or null. For other kinds,
 * leading must be a String and action a () -> Unit, or the casts throw when the row composes.
 */
private class FareRow(
    val kind: Int,
    val amount: String,
    val amountColor: Color,
    val caption: String,
    val leading: Any?,
    val action: Any?
) {
    /**
     * Calling an instance like a function, as in FareRow(...)(), composes the row where it is
     * called, so the call must come from composable code.
     */
    @Composable
    operator fun invoke() {
        when (kind) {
            1 -> {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 14.dp, vertical = 12.dp),
                    horizontalArrangement = Arrangement.spacedBy(11.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Gradient badge showing either a drawable resource or a vector icon
                    Box(
                        modifier = Modifier
                            .size(34.dp)
                            .clip(RoundedCornerShape(10.dp))
                            .background(Brush.linearGradient(listOf(Color(0xFF7B4397), Color(0xFF5E2A7E)))),
                        contentAlignment = Alignment.Center
                    ) {
                        // This is a plain cast, not a safe cast: null gives null, but any non-Int
                        // value throws. Example: a drawable id shows that image at 20dp; a null id
                        // with an ImageVector in action falls back to the 18dp icon; if both are
                        // null, the badge stays empty.
                        val icon = leading as Int?
                        if (icon != null) {
                            // SrcIn tinting keeps the drawable's alpha shape but paints every
                            // visible pixel white, so multi-colored resources turn into white
                            // silhouettes on the gradient.
                            Image(
                                painter = painterResource(icon),
                                contentDescription = null,
                                modifier = Modifier.size(20.dp),
                                contentScale = ContentScale.Fit,
                                colorFilter = ColorFilter.tint(Color.White, BlendMode.SrcIn)
                            )
                        } else {
                            val vector = action as ImageVector?
                            if (vector != null) {
                                Icon(
                                    imageVector = vector,
                                    contentDescription = null,
                                    modifier = Modifier.size(18.dp),
                                    tint = Color.White
                                )
                            }
                        }
                    }
                    // weight(1f) gives this column all the width left after the badge and the
                    // status group. A long amount is therefore cut to one line here instead of
                    // pushing the status off the row.
                    Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(2.dp)) {
                        Text(
                            text = amount,
                            fontWeight = FontWeight.SemiBold,
                            maxLines = 1,
                            style = MaterialTheme.typography.bodyMedium
                        )
                        // The subtitle does not use caption. In this layout it is always the same
                        // string resource, passed through b_2.v.
                        Text(
                            text = b_2.v(R.string.passenger_wallet_zaincash_subtitle),
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            maxLines = 1,
                            style = MaterialTheme.typography.labelSmall
                        )
                    }
                    // The dot and the caption both take amountColor, so one color marks the
                    // status, while the amount text above keeps the default color.
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Box(
                            modifier = Modifier
                                .size(6.dp)
                                .clip(CircleShape)
                                .background(amountColor)
                        )
                        Spacer(modifier = Modifier.width(4.dp))
                        Text(
                            text = caption,
                            color = amountColor,
                            fontWeight = FontWeight.Bold,
                            style = MaterialTheme.typography.labelMedium
                        )
                    }
                }
            }
            else -> {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 8.dp, vertical = 6.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Joins the label, a bullet and the amount; for example, amount "12,000"
                    // becomes the label followed by " • 12,000". weight(1f) and the ellipsis make
                    // this text shrink first when the caption and the actions need room.
                    Text(
                        text = b_2.v(R.string.passenger_active_total_fare_label) + " • " + amount,
                        modifier = Modifier.weight(1f),
                        color = amountColor,
                        fontSize = 11.sp,
                        fontWeight = FontWeight.Medium,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                    // The caption takes its color from LocalPassengerColors rather than
                    // amountColor, so it stays in the accent color whatever amountColor is.
                    Text(
                        text = caption,
                        color = LocalPassengerColors.current.accent,
                        fontSize = 17.sp,
                        fontWeight = FontWeight.Bold,
                        maxLines = 1
                    )
                    // leading is cast to String and action to () -> Unit. A null or differently
                    // typed value in either field fails the cast here.
                    TransportRowActions(
                        icon = leading as String,
                        onClick = action as () -> Unit
                    )
                }
            }
        }
    }
}
