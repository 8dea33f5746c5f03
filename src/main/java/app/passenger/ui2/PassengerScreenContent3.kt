/*
 * Renders one of seven Compose content blocks, chosen by caseIndex, and each block casts
 * capturedValue to the type it needs: a date-time summary card, a gradient bar positioned through
 * an Animatable, a sign-in button body, a list action item, a three-column tile grid, a date
 * picker and a Done label. The three-argument invoke passes its scope through composer.content to
 * the one-argument invoke, which casts scope to the receiver type of the chosen branch. Neither
 * cast is checked, so a caseIndex paired with the wrong scope or value throws ClassCastException.
 */
package app.passenger.ui2

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.passenger.theme.PassengerPalette
import app.payment.StringUtils
import com.toptaxi.passenger.R

// Composable content blocks; caseIndex selects the block and capturedValue holds its captured value.
internal class PassengerScreenContent3(private val capturedValue: Any?, private val caseIndex: Int) : Function3<Any, Composer, Int, Unit> {

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    @JvmName("content")
    operator fun invoke(scope: Any) {
        // Any caseIndex outside 0 to 5 falls to the last branch, which expects a PassengerPalette.
        when (caseIndex) {
            0 -> {
                val cardScope = scope as ColumnScope
                Column(
                    modifier = Modifier.padding(14.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    val selectDateTime = stringResource(R.string.passenger_airport_select_date_time)
                    val secondary = getSecondaryColor()
                    Text(
                        text = selectDateTime, color = secondary,
                        fontSize = ColorPalette.labelFontSize, fontWeight = FontWeight.SemiBold
                    )
                    // capturedValue may be null here. A null date shows the tap-to-select prompt
                    // in the container colour instead of a formatted value.
                    val date = capturedValue as java.util.Date?
                    var formatted: String? = null
                    if (date != null) {
                        // hh is the 12-hour clock, so the trailing a is what tells morning from
                        // afternoon. Day and month names follow the device's default locale, and
                        // the formatter is built again on every recomposition that has a date.
                        formatted = java.text.SimpleDateFormat(
                            "EEE, dd MMM yyyy - hh:mm a",
                            java.util.Locale.getDefault()
                        ).format(date)
                    }
                    val dateText = formatted ?: stringResource(R.string.passenger_airport_tap_to_select)
                    val dateColor = if (date != null) getOnSurfaceColor() else getContainerColor()
                    Text(
                        text = dateText, color = dateColor,
                        fontSize = ColorPalette.valueFontSize
                    )
                }
            }
            1 -> {
                val boxScope = scope as BoxWithConstraintsScope
                val maxWidth = boxScope.maxWidth
                // The bar takes 38% of the available width, and z1 is the width left over, in
                // pixels. For example, maxWidth 300.dp gives a 114.dp bar and leaves 186.dp, which
                // is 186 px at density 1 or 465 px at density 2.5.
                val f = maxWidth * 0.38f
                val z1 = with(LocalDensity.current) { (maxWidth - f).toPx() }
                val i = capturedValue as Animatable<Float, AnimationVector1D>
                // Keying remember on z1 and the Animatable rebuilds the offset function only when
                // the width, density or animatable changes.
                val function = remember(z1, i) { ScaledOffsetModifier(z1, i) }
                // Offset is applied before width and clip, so the whole rounded bar moves
                // together. Corner percent 99 makes the ends of the 4.dp-high bar fully round.
                val modifier = Modifier.offset(function).width(f).height(4.dp)
                    .clip(RoundedCornerShape(99))
                // The two fixed ARGB colours run along the brush's default diagonal from the box's
                // top-left to its bottom-right.
                val gradient = Brush.linearGradient(listOf(Color(4280461403), Color(4286306468)))
                Box(modifier = modifier.background(gradient))
            }
            2 -> {
                val buttonScope = scope as RowScope
                val brush = capturedValue as Brush
                // The caller supplies the fill brush through capturedValue. The box fills the
                // row's width and centres the label.
                val modifier = Modifier.fillMaxWidth().background(brush)
                Box(modifier = modifier, contentAlignment = Alignment.Center) {
                    val signIn = stringResource(R.string.passenger_login_sign_in)
                    val f = MaterialTheme.typography.headlineSmall
                    Text(
                        signIn, fontWeight = FontWeight.Medium,
                        style = f
                    )
                }
            }
            3 -> {
                val lazyItemScope = scope as LazyItemScope
                val function = capturedValue as Function2<*, *, *>
                // remember keyed on the captured function keeps a single PassengerScreenAction per
                // function instance, passing it the fixed argument 2.
                val onClick = remember(function) { PassengerScreenAction(function, 2) }
                StringUtils.ActionItem(onClick)
            }
            4 -> {
                val lazyItemScope = scope as LazyItemScope
                val builder = capturedValue as List<AioRedesignTile>
                Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    // chunked(3) splits the tiles into rows of up to three, so 7 tiles give rows
                    // of 3, 3 and 1. An empty list draws an empty column.
                    for (list in builder.chunked(3)) {
                        Row(
                            modifier = Modifier.fillMaxWidth(1f),
                            horizontalArrangement = Arrangement.spacedBy(8.dp)
                        ) {
                            for (tile in list) {
                                // Weight 1 on each tile makes the three slots of a row share its
                                // width equally.
                                StringUtils.TileItem(
                                    tile,
                                    modifier = Modifier.weight(1f),
                                )
                            }
                            // Pad the last row so every tile keeps the same width.
                            for (index in 0 until 3 - list.size) {
                                // With 7 tiles, the last row holds one tile and two weighted
                                // spacers, so that tile stays one third wide.
                                Spacer(Modifier.weight(1f))
                            }
                        }
                    }
                }
            }
            5 -> {
                val dialogScope = scope as ColumnScope
                // The mode toggle is hidden. The caller owns the DatePickerState and reads the
                // chosen date back from it.
                DatePicker(state = capturedValue as DatePickerState, showModeToggle = false)
            }
            else -> {
                val buttonScope = scope as RowScope
                val palette = capturedValue as PassengerPalette
                // The label takes the palette's accent colour.
                Text(
                    text = stringResource(R.string.common_done),
                    color = palette.accentColor,
                )
            }
        }
    }

    /** The block as the lazy list's item content runs it (composableLambdaInstance), on its composer. */
    override fun invoke(scope: Any, composer: Composer, changed: Int) = composer.content { invoke(scope) }
}
