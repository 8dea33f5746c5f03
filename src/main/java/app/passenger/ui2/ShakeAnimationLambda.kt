/*
 * Animates offsetAnim once to -18 with a spring whose damping ratio below 1 overshoots before
 * settling, suspending until the animation ends or is interrupted.
 */
package app.passenger.ui2

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.spring
import kotlinx.coroutines.CoroutineScope

internal class ShakeAnimationLambda(
    private val offsetAnim: Animatable<Float, AnimationVector1D>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        offsetAnim.animateTo(-18.0f, spring(dampingRatio = 0.55f, stiffness = 400.0f))
    }
}
