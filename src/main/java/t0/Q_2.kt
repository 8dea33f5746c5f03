package t0

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/**
 * R8 name for ui-graphics' SweepGradient, whose constructor is internal: the callers give the center
 * packed as a long, the colours and their stops; Brush.sweepGradient builds the same brush.
 */
fun Q_2(center: Long, colors: List<Color>, stops: List<Float>): Brush =
    Brush.sweepGradient(*stops.zip(colors).toTypedArray(), center = Offset(Float.fromBits((center shr 32).toInt()), Float.fromBits((center and 0xffffffffL).toInt())))
