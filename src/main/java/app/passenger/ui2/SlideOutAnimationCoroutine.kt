/*
 * Springs the offset to -46 and suspends until the animation settles or is cancelled. A damping
 * ratio below 1 lets the spring overshoot before it settles.
 */
package app.passenger.ui2

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.spring

suspend fun slideOutAnimation(offset: Animatable<Float, AnimationVector1D>) {
    offset.animateTo(-46f, spring(dampingRatio = 0.55f, stiffness = 400f))
}
