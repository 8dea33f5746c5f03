/*
 * Plays a staged loading animation and then marks it done. The wheel spin starts first. After 450
 * ms the slide-out and shake animations start together, loadingState is set and
 * ContextHelper.trigger runs. After another 350 ms doneState becomes true. The animations are
 * launched into scope, so invoke does not wait for them, and done is set about 800 ms after the
 * start.
 */
package app.passenger.ui2

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import app.support.ContextHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class DelayedLoadingLambda(
    val context: Context,
    val firstFlow: Animatable<Float, AnimationVector1D>,
    val secondFlow: Animatable<Float, AnimationVector1D>,
    val thirdFlow: Animatable<Float, AnimationVector1D>,
    val loadingState: MutableState<Boolean>,
    val doneState: MutableState<Boolean>
) : SuspendLambda(2) {
    // scope this lambda runs in; the animations are launched into it
    lateinit var scope: CoroutineScope

    /**
     * scope must be assigned before invoke runs, or reading the lateinit property throws.
     */
    override suspend fun invoke() {
        scope.launch { WheelSpinAnimation(firstFlow).invoke() }
        delay(450L)
        scope.launch { SlideOutAnimationCoroutine(secondFlow).invoke() }
        scope.launch { ShakeAnimationLambda(thirdFlow).invoke() }
        loadingState.value = true
        ContextHelper.trigger(context)
        delay(350L)
        doneState.value = true
    }
}
