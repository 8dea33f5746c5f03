package app.passenger.ui2

import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.Placeable.PlacementScope

/** Places [placeable] at x = 0 so that its bottom edge sits at [collapsedHeightPx]. */
private class OffsetLayoutBlock(
    private val placeable: Placeable,
    private val collapsedHeightPx: Int
) : (PlacementScope) -> Unit {
    /**
     * Example: collapsedHeightPx = 100 and height = 140 gives y = -40, so the top 40px sit above
     * the box.
     */
    override fun invoke(scope: PlacementScope) {
        val heightOffset = placeable.height
        with(scope) { placeable.placeRelative(0, collapsedHeightPx - heightOffset) }
    }
}
