package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * R8 name for foundation-layout's SizeKt, whose Dp members have mangled JVM names; the callers pass
 * the Dp values as plain floats. c is Modifier.fillMaxSize() (as a value, and of the modifier it is
 * given), d fillMaxWidth(fraction), e fillMaxWidth(), f height, h heightIn (mask bit 1 leaves min,
 * bit 2 max unspecified), n size, o size(width, height) and r width.
 */
object c_2 {
    @JvmField val c: Modifier = Modifier.fillMaxSize()

    @JvmStatic fun c(modifier: Modifier): Modifier = modifier.fillMaxSize()

    @JvmStatic fun d(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)

    @JvmStatic fun e(modifier: Modifier): Modifier = modifier.fillMaxWidth()

    @JvmStatic fun f(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)

    @JvmStatic fun h(modifier: Modifier, min: Float, max: Float, mask: Int): Modifier =
        modifier.heightIn(if (mask and 1 != 0) Dp.Unspecified else min.dp, if (mask and 2 != 0) Dp.Unspecified else max.dp)

    @JvmStatic fun n(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)

    @JvmStatic fun o(modifier: Modifier, width: Float, height: Float): Modifier = modifier.size(width.dp, height.dp)

    @JvmStatic fun r(modifier: Modifier, width: Float): Modifier = modifier.width(width.dp)
}
