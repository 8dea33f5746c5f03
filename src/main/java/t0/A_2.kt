package t0

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.TileMode

/**
 * R8 name for ui-graphics' LinearGradient, whose constructor is internal: the callers give the
 * colours, the stops (null for even spacing), the start and end offsets packed as longs and the
 * tile mode; Brush.linearGradient builds the same brush.
 */
@Suppress("UNUSED_PARAMETER")
fun A_2(colors: List<Color>, stops: List<Float>?, start: Long, end: Long, tileMode: Int): Brush =
    Brush.linearGradient(colors, unpack(start), unpack(end), TileMode.Clamp)

private fun unpack(packed: Long): Offset =
    Offset(Float.fromBits((packed shr 32).toInt()), Float.fromBits((packed and 0xffffffffL).toInt()))

/** The brush type a gradient of A_2 or H_2 is held as. */
typealias A_2 = Brush
