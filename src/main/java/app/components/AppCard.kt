package app.components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import app.passenger.profile.CardVariant

/** The card variants under the names the screens use for them. */
typealias CardStyle = CardVariant

typealias SurfaceStyle = CardVariant

/**
 * The app's card with its style. Shape, colours and elevation left null take the style's own;
 * a border colour draws a 1dp border and onClick makes the whole card clickable.
 */
@Composable
fun AppCard(
    modifier: Modifier = Modifier,
    style: CardStyle = CardStyle.Standard,
    shape: Shape? = null,
    containerColor: Color? = null,
    borderColor: Color? = null,
    elevation: Dp? = null,
    onClick: (() -> Unit)? = null,
    content: @Composable ColumnScope.() -> Unit,
) {
    VariantCard(modifier, style, shape, containerColor, borderColor, elevation, onClick, content)
}
