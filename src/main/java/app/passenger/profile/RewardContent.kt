/*
 * Renders one reward-profile label in a layout chosen by caseIndex, as an object that callers can
 * run like a composable function taking a Composer and change flags. invoke forwards those two
 * arguments to a stored lambda that calls Content. Content reads label and branches on caseIndex.
 * Many indices show the label as plain Text, while others wrap it in rows, columns or boxes with
 * icons, padding, theme colours or string resources. Both properties are fixed at construction, so
 * a different label or layout needs a new instance.
 */
package app.passenger.profile

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Schedule
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.passenger.icons.ChipIcons
import app.passenger.theme.PassengerSurfaceColors
import app.passenger.theme.PassengerTheme
import app.passenger.ui2.RatingContent
import app.passenger.ui2.amountTextSize
import app.passenger.ui2.badgeTextSize
import app.passenger.ui2.currencyTextSize
import app.passenger.ui2.getContentColor
import app.passenger.ui2.getSecondaryColor
import app.passenger.ui2.tagTextSize
import com.toptaxi.passenger.R

/**
 * Implements Function2 directly, so a caller holding it as a (Composer, Int) -> Unit can run it
 * without knowing its fields.
 */
class RewardContent(
    val label: String,
    val caseIndex: Int,
) : Function2<Composer, Int, Unit> {

    // Composable body, invoked with the caller's composer and change flags.
    private val content: @Composable () -> Unit = { Content() }

    /**
     * The cast lets the composable lambda run as a plain two-argument function, and both arguments
     * pass through unchanged. Content should therefore stay inside a lambda rather than being
     * called here directly.
     */
    override fun invoke(composer: Composer, changedInt: Int) {
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, changedInt)
    }

    @Composable
    private fun Content() {
        // A local alias only; every branch reads label through s.
        val s = label
        // Indices 0 to 26 each have their own branch. Any other Int, negatives included, falls to
        // the else branch and gets the gradient banner.
        when (caseIndex) {
            0 -> Text(text = s)
            1 -> Text(text = s)
            2 -> Text(text = s)
            // Amount row capped at 132 dp wide. Bottom alignment lines up the amount and its
            // smaller suffix along their lower edges, with 4 dp between them.
            3 -> androidx.compose.foundation.layout.Row(
                modifier = androidx.compose.ui.Modifier
                    .padding(
                        start = 16.dp,
                        top = 18.dp,
                        end = 10.dp,
                    )
                    .widthIn(max = 132.dp),
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = androidx.compose.ui.Alignment.Bottom,
            ) {
                // With wrapping off, a single line and Clip overflow, an amount wider than the
                // remaining space is cut at the edge instead of wrapping or showing an ellipsis.
                Text(
                    text = s,
                    color = Color.White,
                    overflow = TextOverflow.Clip,
                    softWrap = false,
                    maxLines = 1,
                    style = TextStyle(fontSize = amountTextSize, fontWeight = FontWeight.SemiBold),
                )
                // A fixed suffix that does not come from label, drawn in the smaller currency size
                // at 0.94 alpha.
                Text(
                    text = "\u062f.\u0639",
                    color = Color.White.copy(alpha = 0.94f),
                    softWrap = false,
                    maxLines = 1,
                    style = TextStyle(fontSize = currencyTextSize, fontWeight = FontWeight.Medium),
                )
            }

            4 -> Text(text = s)
            // Badge with a 14 dp icon and the label. Both take getContentColor, so they stay the
            // same colour.
            5 -> androidx.compose.foundation.layout.Row(
                modifier = androidx.compose.ui.Modifier.padding(horizontal = 10.dp, vertical = 6.dp),
                verticalAlignment = androidx.compose.ui.Alignment.CenterVertically,
            ) {
                // Decorative: contentDescription is null, so accessibility services read only the
                // label text.
                Icon(
                    imageVector = PassengerSurfaceColors.icon,
                    contentDescription = null,
                    modifier = androidx.compose.ui.Modifier.size(14.dp),
                    tint = getContentColor(),
                )
                // A fixed 4 dp gap, since this Row sets no horizontalArrangement of its own.
                Spacer(modifier = androidx.compose.ui.Modifier.width(4.dp))
                Text(
                    text = s,
                    color = getContentColor(),
                    fontSize = badgeTextSize,
                    fontWeight = FontWeight.Medium,
                )
            }

            // Single-line tag. Text longer than one line is cut off by Text's default Clip
            // overflow.
            6 -> androidx.compose.foundation.layout.Row(
                modifier = androidx.compose.ui.Modifier.padding(horizontal = 12.dp, vertical = 8.dp),
                verticalAlignment = androidx.compose.ui.Alignment.CenterVertically,
            ) {
                Text(text = s, color = getSecondaryColor(), fontSize = tagTextSize, maxLines = 1)
            }

            7 -> Text(text = s)
            8 -> Text(text = s)
            // Error-style text padded for a container. Branch 26 repeats it exactly, so a change
            // here may need matching there.
            9 -> Text(
                text = s,
                modifier = androidx.compose.ui.Modifier.padding(horizontal = 16.dp, vertical = 14.dp),
                color = MaterialTheme.colorScheme.onErrorContainer,
            )
            // Reward header column: a title and a subtitle 8 dp apart, both aligned to the start
            // edge inside 20 dp padding.
            10 -> androidx.compose.foundation.layout.Column(
                modifier = androidx.compose.ui.Modifier.padding(20.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = androidx.compose.ui.Alignment.Start,
            ) {
                Text(
                    text = stringResource(R.string.passenger_profile_reward_title),
                    fontWeight = FontWeight.SemiBold,
                    style = MaterialTheme.typography.headlineSmall,
                )
                // The label is passed as the format argument, so this resource string needs one
                // placeholder that accepts a String.
                Text(
                    text = stringResource(R.string.passenger_profile_reward_subtitle_format, s),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodyMedium,
                )
            }

            11 -> Text(text = s)
            // Hands the label to RatingContent with no modifier or styling added here.
            12 -> RatingContent(s)
            // These three children go straight into the caller's layout. The 6 dp spacer only
            // separates icon and text if that layout places children side by side.
            13 -> {
                Icon(
                    imageVector = Icons.Filled.Schedule,
                    contentDescription = null,
                    modifier = androidx.compose.ui.Modifier.size(11.dp),
                    tint = Color(0xFF22A85B),
                )
                Spacer(modifier = androidx.compose.ui.Modifier.width(6.dp))
                Text(
                    text = s,
                    color = Color(0xFF178A47),
                    fontSize = 10.5.sp,
                    fontWeight = FontWeight.Bold,
                    maxLines = 1,
                )
            }

            // Box with no size modifier, so the label is centred within whatever size the caller's
            // constraints give it.
            14 -> androidx.compose.foundation.layout.Box(
                contentAlignment = androidx.compose.ui.Alignment.Center,
            ) {
                Text(
                    text = s,
                    color = MaterialTheme.colorScheme.onPrimary,
                    style = MaterialTheme.typography.labelMedium,
                )
            }

            15 -> Text(text = s)
            16 -> Text(text = s)
            17 -> Text(text = s)
            18 -> Text(text = s)
            19 -> Text(text = s)
            20 -> Text(text = s)
            // Chip where the 12 dp icon and the label share the theme primary colour.
            21 -> androidx.compose.foundation.layout.Row(
                modifier = androidx.compose.ui.Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = androidx.compose.ui.Alignment.CenterVertically,
            ) {
                Icon(
                    imageVector = ChipIcons.icon,
                    contentDescription = null,
                    modifier = androidx.compose.ui.Modifier.size(12.dp),
                    tint = PassengerTheme.colors.primary,
                )
                // fontSize is passed explicitly, so it overrides the font size in the labelSmall
                // style while the style's other attributes still apply.
                Text(
                    text = s,
                    color = PassengerTheme.colors.primary,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Medium,
                    maxLines = 1,
                    style = MaterialTheme.typography.labelSmall,
                )
            }

            22 -> Text(text = s)
            23 -> Text(text = s)
            24 -> Text(text = s)
            // fontWeight Medium overrides the weight that titleLarge would otherwise supply.
            25 -> Text(text = s, fontWeight = FontWeight.Medium, style = MaterialTheme.typography.titleLarge)
            // Same layout and colour as branch 9.
            26 -> Text(
                text = s,
                modifier = androidx.compose.ui.Modifier.padding(horizontal = 16.dp, vertical = 14.dp),
                color = MaterialTheme.colorScheme.onErrorContainer,
            )
            else -> androidx.compose.foundation.layout.Box(
                modifier = androidx.compose.ui.Modifier
                    .fillMaxWidth()
                    .background(
                        Brush.horizontalGradient(
                            listOf(PassengerTheme.colors.primary, PassengerTheme.colors.secondary),
                        ),
                    ),
                contentAlignment = androidx.compose.ui.Alignment.Center,
            ) {
                // White text over a full-width horizontal gradient running from the theme primary
                // colour to the secondary colour.
                Text(text = s, color = Color.White, style = MaterialTheme.typography.titleMedium)
            }
        }
    }
}
