/*
 * Draws one fixed 94 by 30 dp table cell as a Row: a 20 dp label column, a 1 dp divider, and a
 * values row that takes the remaining width. The label column stacks three or four labels in
 * equal-height slots. The values row always shows the formatted title and subtitle. It puts
 * primaryText between them only when that text carries content, and shifts the weights so the
 * subtitle takes the freed space.
 */
package app.passenger.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import util.formatCellText

/**
 * Table cell with a side column of the labels I, R, Q (and KR when requested),
 * followed by the row's values. Any variant other than 0 draws the same cell
 * with a left-to-right layout direction.
 */
@Composable
fun LabelContent(
    primaryText: String,
    variant: Int,
    titleRes: String,
    subtitleRes: String,
    showKrLabel: Boolean
) {
    // Only variant 0 lays the cell out. The else branch calls back in with 0, so the recursion is
    // exactly one level deep whatever value was passed.
    when (variant) {
        // spacedBy(0.dp) places the label column, divider and values row flush against each other,
        // so their widths add up exactly.
        0 -> Row(
            modifier = Modifier.size(94.dp, 30.dp),
            horizontalArrangement = Arrangement.spacedBy(0.dp)
        ) {
            // The column has a fixed width and the full 30 dp height. Each label Box has weight
            // 1f, so the slots split the height evenly: 10 dp each for three labels, or 7.5 dp
            // each when KR adds a fourth.
            Column(
                modifier = Modifier
                    .width(20.dp)
                    .fillMaxHeight()
                    .background(Color(0xFFF8F3E7), RectangleShape),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Box(
                    contentAlignment = Alignment.Center,
                    modifier = Modifier.weight(1f)
                ) {
                    Text(
                        text = "I",
                        fontSize = 6.sp,
                        fontWeight = FontWeight.Normal,
                        color = Color(0xFF23262D),
                        maxLines = 1
                    )
                }
                Box(
                    contentAlignment = Alignment.Center,
                    modifier = Modifier.weight(1f)
                ) {
                    Text(
                        text = "R",
                        fontSize = 6.sp,
                        fontWeight = FontWeight.Normal,
                        color = Color(0xFF23262D),
                        maxLines = 1
                    )
                }
                Box(
                    contentAlignment = Alignment.Center,
                    modifier = Modifier.weight(1f)
                ) {
                    Text(
                        text = "Q",
                        fontSize = 6.sp,
                        fontWeight = FontWeight.Normal,
                        color = Color(0xFF23262D),
                        maxLines = 1
                    )
                }
                // When showKrLabel is false, the three remaining labels grow to fill the height
                // instead of leaving an empty slot.
                if (showKrLabel) {
                    Box(
                        contentAlignment = Alignment.Center,
                        modifier = Modifier.weight(1f)
                    ) {
                        // KR is set at 4 sp, smaller than the 6 sp single letters, and sits in the
                        // shorter 7.5 dp slot that its presence creates.
                        Text(
                            text = "KR",
                            fontSize = 4.sp,
                            fontWeight = FontWeight.Normal,
                            color = Color(0xFF23262D),
                            maxLines = 1
                        )
                    }
                }
            }
            // Vertical divider between the label column and the values
            Box(
                modifier = Modifier
                    .width(1.dp)
                    .fillMaxHeight()
                    .background(Color(0xFF23262D), RectangleShape)
            )
            // Weight 1f gives this row whatever the column and divider leave: 94 − 21 = 73 dp.
            // After 3 dp of padding on each side, 67 dp remain for the value boxes.
            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight()
                    .padding(horizontal = 3.dp, vertical = 2.dp)
            ) {
                // A blank string or a lone dash counts as no value, so "", "  " and "-" all remove
                // the middle box and change the weights below.
                val hasPrimaryText = primaryText.isNotBlank() && primaryText != "-"
                Box(
                    contentAlignment = Alignment.Center,
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxHeight()
                ) {
                    // The title and subtitle pass through formatCellText, while primaryText is
                    // shown exactly as given. Every Text here has maxLines = 1 with the default
                    // clip overflow, so text longer than its box is cut off rather than wrapped.
                    Text(
                        text = formatCellText(titleRes),
                        fontSize = 9.sp,
                        fontWeight = FontWeight.Normal,
                        color = Color(0xFF23262D),
                        maxLines = 1
                    )
                }
                if (hasPrimaryText) {
                    Box(
                        contentAlignment = Alignment.Center,
                        modifier = Modifier
                            .weight(0.8f)
                            .fillMaxHeight()
                    ) {
                        Text(
                            text = primaryText,
                            fontSize = 9.sp,
                            fontWeight = FontWeight.Normal,
                            color = Color(0xFF23262D),
                            maxLines = 1
                        )
                    }
                }
                // With primaryText, the three weights total 3.5, giving roughly 19.1, 15.3 and
                // 32.5 dp of the 67 dp. Without it, they total 3.1, giving roughly 21.6 dp to the
                // title and 45.4 dp to the subtitle.
                Box(
                    contentAlignment = Alignment.Center,
                    modifier = Modifier
                        .weight(if (hasPrimaryText) 1.7f else 2.1f)
                        .fillMaxHeight()
                ) {
                    Text(
                        text = formatCellText(subtitleRes),
                        fontSize = 9.sp,
                        fontWeight = FontWeight.Normal,
                        color = Color(0xFF23262D),
                        maxLines = 1
                    )
                }
            }
        }
        else -> CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
            // Inside the provider, the Row branch orders its children and resolves its alignments
            // left to right, whatever direction the surrounding layout uses.
            LabelContent(primaryText, 0, titleRes, subtitleRes, showKrLabel)
        }
    }
}
