package app.passenger.ui2

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Dp

/**
 * The prize wheel's screen and pieces under the names the first commit's wheel lambdas call
 * (ComposableDispatcher kind 12, LocationLambda kind 0, ErrorBannerLambda, UiActions 9 to 11, the
 * wheel's ring, segments and pointer that RouletteWheel draws).
 */
object RouletteScreens {
    /** The wheel's dark ring (its title colour). */
    @JvmStatic
    val colorDark: Color get() = wheelTitleColor

    /** The ring's lights and the pointer. guess: amber, as no file gives the value. */
    @JvmStatic
    val colorWarning: Color get() = Color(0xFFFFB300)

    /** One entry a segment, clockwise from the pointer: the prizes. */
    @JvmStatic
    val pattern: List<Int> get() = prizeValues

    @JvmStatic
    val wheelColors: List<Color> get() = segmentColors

    /** The prize wheel (offers/wheel). */
    @JvmStatic
    @Composable
    fun WheelScreen(onBack: () -> Unit) = app.passenger.ui2.WheelScreen(onBack)

    /** A segment's label turned to [angle]. */
    @JvmStatic
    @JvmName("RotatedLabel")
    @Composable
    fun RotatedLabel(text: String, angle: Float, color: Color) = WheelLabel(text, angle, color)

    /** The pointer above the wheel (UiActions 11), [size] wide. */
    @JvmStatic
    @JvmName("WheelPointer")
    @Composable
    @Suppress("UNCHECKED_CAST")
    fun WheelPointer(size: Dp, modifier: Modifier) = Canvas(modifier.size(size), UiActions(11) as (DrawScope) -> Unit)
}
