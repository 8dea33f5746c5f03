/*
 * Drives the supplied Animatable to 1f on an underdamped spring (damping ratio 0.6, stiffness
 * 1500). run suspends until the animation ends or is cancelled.
 */
package app.passenger.ui2

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.spring

class WheelSpinAnimation(
    private val animatable: Animatable<Float, AnimationVector1D>
) {
    suspend fun run() {
        animatable.animateTo(
            targetValue = 1f,
            animationSpec = spring(dampingRatio = 0.6f, stiffness = 1500f)
        )
    }
}
