package app.passenger.ui2

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset

// Horizontal offset that follows the animated value scaled by arg.
class ScaledOffsetModifier(private val arg: Float, private val data: Animatable<Float, AnimationVector1D>) : (Density) -> IntOffset {
    /**
     * Only x moves; e.g. value 0.5 with arg 200 gives an offset of 100 px, truncated toward zero.
     */
    override fun invoke(it: Density): IntOffset =
        IntOffset((data.value * arg).toInt(), 0)
}
