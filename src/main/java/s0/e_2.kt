package s0

import androidx.compose.ui.geometry.Size

/** R8 name for ui-geometry's Size with the size packed as a long: c is minDimension. */
object e_2 {
    @JvmStatic
    fun c(size: Long): Float = Size(Float.fromBits((size shr 32).toInt()), Float.fromBits((size and 0xffffffffL).toInt())).minDimension
}
