/*
 * Draws a prize roulette wheel and an avatar that falls back to a placeholder. The wheel stacks
 * five layers in a 316 dp box: a filled disc, a 272 dp layer rotated by the caller's angle, a
 * white hub, and a fixed pointer at the top. The rotated layer holds the alternating 45 degree
 * segments and one label per prizeValues entry. Only that layer turns, so the static pointer marks
 * whichever segment ends up beneath it.
 */
package app.passenger.ui2

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.toptaxi.passenger.R
import icons.avatarPlaceholderIcon

// Loads the image when a URL is given, otherwise shows a centered placeholder icon at half the size.
@Composable
fun PhotoOrPlaceholder(photoUrl: String?, size: Dp) {
    // A null, empty or whitespace-only URL takes the placeholder branch.
    if (photoUrl != null && !photoUrl.isBlank()) {
        // Crop scales the image to fill the square and trims whatever overflows.
        AsyncImage(
            model = photoUrl,
            contentDescription = null,
            modifier = Modifier.size(size),
            contentScale = ContentScale.Crop,
        )
    } else {
        // The icon is half the box, so a 48 dp size gives a 24 dp icon centered in it.
        Box(Modifier.size(size), contentAlignment = Alignment.Center) {
            Icon(
                avatarPlaceholderIcon(),
                contentDescription = null,
                modifier = Modifier.size(size * 0.5f),
                tint = MaterialTheme.colorScheme.onSurfaceVariant,
            )
        }
    }
}

@Composable
fun RouletteWheel(modifier: Modifier, rotation: Float) {
    // The 316 dp disc is wider than the 272 dp wheel, leaving a 22 dp rim on each side.
    Box(modifier.size(316.dp), contentAlignment = Alignment.Center) {
        Canvas(Modifier.fillMaxSize()) {
            drawCircle(color = wheelTitleColor)
        }
        // Rotating part: segments plus one label per prize, 45 degrees apart.
        Box(Modifier.size(272.dp).graphicsLayer { rotationZ = rotation }) {
            Canvas(Modifier.fillMaxSize()) {
                // Canvas angles start at 3 o'clock, so the -90 shift makes segment 0 begin at 12
                // o'clock. Index 0 spans -90 to -45 and index 1 spans -45 to 0. Even indices use
                // the accent fill and odd ones are white.
                prizeValues.indices.forEach { index ->
                    drawArc(
                        color = if (index % 2 == 0) wheelAccentColor else Color.White,
                        startAngle = index * 45f - 90f,
                        sweepAngle = 45f,
                        useCenter = true,
                    )
                }
            }
            // A prize value of 0 shows the better-luck string instead of a number.
            prizeValues.forEachIndexed { index, value ->
                val label = if (value == 0) {
                    stringResource(R.string.p18_wheel_better_luck)
                } else {
                    value.toString()
                }
                // Passes index * 45 + 22.5, which is 112.5 for index 2. The colour is the opposite
                // of the segment fill, so white segments get accent text.
                WheelLabel(
                    label,
                    index * 45.0f + 22.5f,
                    if (index % 2 != 0) wheelAccentColor else Color.White,
                )
            }
        }
        // The hub is drawn after the rotating layer, so it sits on top of it and stays still.
        Box(
            Modifier.size(56.dp)
                .shadow(6.dp, CircleShape)
                .clip(CircleShape)
                .background(Color.White),
            contentAlignment = Alignment.Center,
        ) {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                Text("TOP", color = wheelTitleColor, fontSize = 16.sp, fontWeight = FontWeight.Black)
                Text(
                    stringResource(R.string.p18_roulette_row_cta),
                    color = wheelAccentColor.copy(alpha = 0.7f),
                    fontSize = 8.sp,
                    fontWeight = FontWeight.SemiBold,
                )
            }
        }
        // Pointer above the wheel.
        Canvas(Modifier.align(Alignment.TopCenter).offset(0.dp, (-8).dp).size(30.dp, 28.dp)) {
            // The triangle's top edge spans the canvas width and its apex is at the bottom center,
            // so it points down at the wheel. The -8 dp offset lifts it partly above the box.
            val pointer = Path().apply {
                moveTo(0f, 0f)
                lineTo(size.width, 0f)
                lineTo(size.width / 2f, size.height)
                close()
            }
            drawPath(pointer, color = wheelAccentColor)
        }
    }
}
