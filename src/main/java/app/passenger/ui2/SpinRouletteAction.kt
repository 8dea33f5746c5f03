package app.passenger.ui2

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableState
import com.google.firebase.functions.FirebaseFunctions
import com.google.firebase.functions.FirebaseFunctionsException
import com.toptaxi.passenger.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.tasks.await

/**
 * Spin roulette wheel — calls Cloud Function `spinRoulette`.
 * After the spin animation, reports the outcome:
 *  - prize > 0 → [prizeState] receives the prize
 *  - prize == 0 → [lostState] is set
 *  - error "COOLDOWN" → cooldown message
 *  - error "DISABLED" → feature disabled message
 *  - other error → generic error
 */
fun spinRouletteEffect(
    functions: FirebaseFunctions,
    rotation: Animatable<Float, AnimationVector1D>,
    errorMessageState: MutableState<Int?>,
    spinningState: MutableState<Boolean>,
    prizeState: MutableState<Int?>,
    lostState: MutableState<Boolean>,
): suspend CoroutineScope.() -> Unit = spin@{
    val prize = try {
        val result = functions.getHttpsCallable("spinRoulette").call().await()
        ((result.data as? Map<*, *>)?.get("prize") as? Number)?.toInt() ?: 0
    } catch (e: Exception) {
        // Only COOLDOWN is also looked for in the exception details. DISABLED is matched only in
        // the message text.
        val message = e.message ?: ""
        val details = (e as? FirebaseFunctionsException)?.details?.toString() ?: ""
        errorMessageState.value = if (message.contains("COOLDOWN") || details.contains("COOLDOWN")) {
            R.string.p18_wheel_cooldown
        } else if (message.contains("DISABLED")) {
            R.string.p18_wheel_disabled
        } else {
            R.string.p18_wheel_error
        }
        // The spin flag is cleared on error as well, since returning early skips the reset further
        // down.
        spinningState.value = false
        return@spin
    }

    // A prize value can appear on several segments, so one is picked at random. A prize with no
    // matching segment lands on segment 0.
    val matchingSegments = rouletteWheelPrizes.indices.filter { rouletteWheelPrizes[it] == prize }
    val segment = if (matchingSegments.isEmpty()) 0 else matchingSegments.random()
    // Five full turns, then stop on the centre of the chosen 45° segment
    val target = 1800f + (360f - (segment * 45f + 22.5f))
    // Reducing to 0..360 first keeps each spin the same length, whatever angle the previous spin
    // ended at.
    rotation.snapTo(rotation.value % 360f)
    rotation.animateTo(target, tween(3200, easing = CubicBezierEasing(0f, 0f, 0.58f, 1f)))
    // Reduced again so the stored angle does not keep growing across spins.
    rotation.snapTo(rotation.value % 360f)

    spinningState.value = false
    if (prize > 0) {
        prizeState.value = prize
    } else {
        lostState.value = true
    }
}
