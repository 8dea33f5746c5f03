package L

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.Dp

/**
 * R8 name for foundation's RoundedCornerShapeKt: b is RoundedCornerShape(size: Dp), whose JVM
 * name is mangled, so Java reaches it here; the callers carry the Dp as its plain float.
 */
object f_2 {
    @JvmStatic
    @JvmName("b")
    fun b(size: Float): RoundedCornerShape = RoundedCornerShape(Dp(size))

    /** RoundedCornerShape(percent: Int): the callers' whole number is a percentage of the size. */
    @JvmStatic
    @JvmName("b")
    fun b(percent: Int): RoundedCornerShape = RoundedCornerShape(percent)
}
