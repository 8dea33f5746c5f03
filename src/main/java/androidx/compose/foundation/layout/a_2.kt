package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * R8 name for foundation-layout's PaddingKt and OffsetKt, whose Dp members have mangled JVM names;
 * the callers pass the Dp values as plain floats. b and d are PaddingValues(horizontal, vertical)
 * and PaddingValues(start, top, end, bottom), k offset(x, y), l padding(paddingValues), m
 * padding(all), n and o padding(horizontal, vertical), q padding(start, top, end, bottom). The
 * mask marks the sides the caller leaves at their default, 0, which is what it passes for them.
 */
object a_2 {
    @JvmStatic fun b(horizontal: Float, vertical: Float, mask: Int): PaddingValues = PaddingValues(horizontal.dp, vertical.dp)

    @JvmStatic fun d(start: Float, top: Float, end: Float, bottom: Float, mask: Int): PaddingValues =
        PaddingValues(start.dp, top.dp, end.dp, bottom.dp)

    @JvmStatic fun k(modifier: Modifier, x: Float, y: Float): Modifier = modifier.offset(x.dp, y.dp)

    /** Callers hold the padding values as their scaffold hands them, typed nullable; null fails as in padding. */
    @JvmStatic fun l(modifier: Modifier, paddingValues: PaddingValues?): Modifier = modifier.padding(paddingValues!!)

    @JvmStatic fun m(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)
    /** m with the padding as an Int number of dp (PaymentSectionContent's row). */
    @JvmStatic fun m(modifier: Modifier, all: Int): Modifier = m(modifier, all.toFloat())

    @JvmStatic fun n(modifier: Modifier, horizontal: Float, vertical: Float): Modifier = modifier.padding(horizontal.dp, vertical.dp)

    @JvmStatic fun o(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int): Modifier =
        modifier.padding(horizontal.dp, vertical.dp)

    @JvmStatic fun q(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int): Modifier =
        modifier.padding(start.dp, top.dp, end.dp, bottom.dp)
}
