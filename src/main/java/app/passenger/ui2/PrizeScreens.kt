/*
 * Draws a full-screen prize celebration overlay. showPrizeDialog grows a gift box, then tilts and
 * lifts its lid in one suspended sequence. Once that sequence finishes, it sets two flags
 * together: one adds showConfetti on top, and the other reveals the amount texts and the Done
 * button. showConfetti scatters randomly sized and coloured particles that fall past both screen
 * edges while spinning and fading out.
 */
package app.passenger.ui2

import android.content.Context
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.toptaxi.passenger.R
import kotlin.random.Random

/** P18 — конфетти поверх экрана поздравления. */
@Composable
fun showConfetti(modifier: Modifier) {
    // Particle i takes colors[i % 5], so the five colours repeat around the list.
    val colors = listOf(
        Color(0xFFF06292), Color(0xFFFAC775), Color(0xFF1FAE59), Color(0xFF4DA3FF), Color(0xFFE9573F),
    )
    // remember keeps the random values across recompositions, so particles do not jump to new
    // positions. x falls in 0.02 to 0.98 of the width, size is 7 to 13 dp, and every third index
    // (0, 3, 6, …) is a square, which gives 12 squares out of 36. The delay is 0 to 349 ms and the
    // duration 1100 to 1599 ms, because nextInt's upper bound is exclusive. The spin is 180 to 540
    // degrees in either direction.
    val particles = remember {
        List(36) { i ->
            ConfettiParticle(
                x = Random.nextFloat() * 0.96f + 0.02f,
                size = 7f + Random.nextFloat() * 6f,
                color = colors[i % colors.size],
                rect = i % 3 == 0,
                delay = Random.nextInt(0, 350),
                dur = Random.nextInt(1100, 1600),
                spin = (Random.nextFloat() * 360f + 180f) * if (Random.nextBoolean()) 1f else -1f,
            )
        }
    }
    // run starts false, so the first composition fixes each animation at its start value. Flipping
    // it in LaunchedEffect afterwards makes the values animate instead of jumping straight to the
    // end.
    val run = remember { mutableStateOf(false) }
    LaunchedEffect(Unit) { run.value = true }
    BoxWithConstraints(modifier) {
        // graphicsLayer translations are in pixels, so fractional positions are multiplied by the
        // box size. On a 2000 px tall box, y moves from -160 px to 2100 px, which starts and ends
        // off-screen.
        val widthPx = constraints.maxWidth.toFloat()
        val heightPx = constraints.maxHeight.toFloat()
        particles.forEach { p ->
            val y = animateFloatAsState(
                if (run.value) 1.05f else -0.08f,
                tween(p.dur, delayMillis = p.delay), label = "cy",
            )
            val r = animateFloatAsState(
                if (run.value) p.spin else 0f,
                tween(p.dur, delayMillis = p.delay), label = "cr",
            )
            // The fade starts 150 ms later than the fall and lasts just as long, so alpha reaches
            // 0 only after the particle has passed the bottom edge.
            val fade = animateFloatAsState(
                if (run.value) 0f else 1f,
                tween(p.dur, delayMillis = p.delay + 150), label = "ca",
            )
            Box(
                Modifier
                    .size(p.size.dp)
                    .graphicsLayer(
                        translationX = p.x * widthPx,
                        translationY = y.value * heightPx,
                        rotationZ = r.value,
                        alpha = fade.value,
                    )
                    .background(
                        p.color,
                        if (p.rect) RoundedCornerShape(1.dp) else CircleShape,
                    ),
            )
        }
    }
}

/** P18 — экран поздравления: анимация подарка, сумма приза и кнопка «Готово». */
@Composable
fun showPrizeDialog(amount: Int, onDone: () -> Unit) {
    val ctx: Context = LocalContext.current
    val s = PassengerThemeDefaults.current
    // The overlay is 97% opaque, so the screen underneath barely shows through in either theme.
    val background = (if (s.isDark) Color(0xFF1C1C1E) else Color.White).copy(alpha = 0.97f)
    val green = Color(0xFF1FAE59)
    val amber = Color(0xFFFAC775)
    val dark = Color(0xFF0F2A1C)
    // The box starts at half size and the lid starts at rest; the three Animatables are driven
    // only by the effect below.
    val scale = remember { Animatable(0.5f) }
    val lidLift = remember { Animatable(0f) }
    val lidTilt = remember { Animatable(0f) }
    val confetti = remember { mutableStateOf(false) }
    val shown = remember { mutableStateOf(false) }
    // Each animateTo suspends until it finishes, so the steps run one after another: 400 + 250 +
    // 300 ms. Confetti and texts appear together about 950 ms after the dialog opens.
    LaunchedEffect(Unit) {
        scale.animateTo(1f, animationSpec = tween(400))
        lidTilt.animateTo(-12f, animationSpec = tween(250))
        lidLift.animateTo(-40f, animationSpec = tween(300))
        confetti.value = true
        shown.value = true
    }
    Box(
        Modifier
            .fillMaxSize()
            .background(background)
            // Перехватывает нажатия, чтобы они не доходили до экрана под оверлеем.
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = {},
            ),
    ) {
        if (confetti.value) {
            showConfetti(Modifier.fillMaxSize())
        }
        Column(
            Modifier.align(Alignment.Center).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Scaling happens in graphicsLayer, so the box grows visually while its 120 dp layout
            // slot stays fixed.
            Box(
                Modifier.size(120.dp).graphicsLayer { scaleX = scale.value; scaleY = scale.value },
                contentAlignment = Alignment.Center,
            ) {
                // The box body and the ribbon below it share the same 22 dp downward offset and 70
                // dp height, so the ribbon stays centred over the body.
                Box(
                    Modifier.align(Alignment.Center).offset(0.dp, 22.dp).size(92.dp, 70.dp)
                        .shadow(10.dp, RoundedCornerShape(12.dp)).clip(RoundedCornerShape(12.dp))
                        .background(green),
                )
                Box(
                    Modifier.align(Alignment.Center).offset(0.dp, 22.dp).size(16.dp, 70.dp)
                        .clip(RoundedCornerShape(3.dp)).background(amber),
                )
                // The lid's vertical offset is lidLift minus 18 dp, so it moves from -18 dp to -58
                // dp while tilting to -12 degrees.
                Box(
                    Modifier.align(Alignment.Center).offset(0.dp, (lidLift.value + -18).dp)
                        .rotate(lidTilt.value).size(108.dp, 26.dp),
                    contentAlignment = Alignment.Center,
                ) {
                    Box(Modifier.fillMaxSize().clip(RoundedCornerShape(8.dp)).background(dark))
                    Box(Modifier.size(16.dp, 26.dp).clip(RoundedCornerShape(3.dp)).background(amber))
                    // The 18 dp bow is pushed 9 dp above the lid's top edge, so half of it sticks
                    // out.
                    Box(
                        Modifier.align(Alignment.TopCenter).offset(0.dp, (-9).dp).size(18.dp)
                            .clip(CircleShape).background(amber),
                    )
                }
            }
            // The texts and button are composed only after the animation sequence sets shown.
            if (shown.value) {
                val title = stringResource(R.string.p18_prize_congrats)
                Text(title, color = s.primary, fontSize = 22.sp, fontWeight = FontWeight.ExtraBold)
                // The amount is inserted into the string resource as a format argument.
                val sum = stringResource(R.string.p18_prize_amount_plus, amount)
                Text(sum, color = green, fontSize = 40.sp, fontWeight = FontWeight.ExtraBold)
                val sub = stringResource(R.string.p18_prize_added_to_wallet)
                Text(sub, color = s.textSecondary, fontSize = 15.sp)
                Spacer(Modifier.height(4.dp))
                // The order of modifiers matters here. clip comes before background and clickable,
                // so the fill and ripple stay inside the pill shape (50 means 50 percent corners).
                // The final padding lies inside the clickable area, so the whole 14 dp margin
                // responds to taps.
                Box(
                    Modifier.fillMaxWidth().padding(horizontal = 32.dp).clip(RoundedCornerShape(50))
                        .background(green).clickable(onClick = onDone).padding(vertical = 14.dp),
                    contentAlignment = Alignment.Center,
                ) {
                    val btn = stringResource(R.string.p18_prize_done)
                    Text(
                        btn,
                        color = Color.White,
                        fontSize = 17.sp,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center,
                    )
                }
            }
        }
    }
}
