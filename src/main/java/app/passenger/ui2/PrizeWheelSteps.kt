package app.passenger.ui2

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import kotlinx.coroutines.coroutineScope

/**
 * The prize wheel's animation steps in the form its reveal (DelayedLoadingLambda) launches them:
 * each is started with a plain invoke().
 */
class SlideOutAnimationCoroutine(private val offset: Animatable<Float, AnimationVector1D>) {
    suspend operator fun invoke() = slideOutAnimation(offset)
}

suspend operator fun WheelSpinAnimation.invoke() = run()

internal suspend operator fun ShakeAnimationLambda.invoke() = coroutineScope { invoke(this) }
