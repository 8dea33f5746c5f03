/*
 * Renders the passenger's ride summary in Compose. A header row shows route markers, the pickup
 * address, a where-to prompt and a location icon, and an optional horizontal list of items follows
 * it. RideSummaryCard builds this layout itself. RideSummaryItem runs inside a LazyItemScope,
 * wraps its callbacks and passes them with its fields to T.d_2.g. The list content and the
 * callback wrappers are held with remember, so they are rebuilt only when their keys change.
 */
package app.passenger.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.passenger.theme.PassengerPalette
import com.toptaxi.passenger.R
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.LocationOn

/**
 * callback is never called here; it is only handed on to ItemListContent along with onSelect and
 * onRemove.
 */
class RideSummaryCard(
    private val fromAddress: String,
    private val backgroundColor: Color,
    private val textColor: Color,
    private val labelColor: Color,
    private val items: List<Any>,
    private val callback: () -> Unit,
    private val onSelect: (Any) -> Unit,
    private val onRemove: (Any) -> Unit,
    private val palette: PassengerPalette,
) {

    /**
     * Emits one full-width Column with 10 dp padding and 8 dp gaps between the header row and the
     * item list.
     */
    @Composable
    fun invoke(scope: ColumnScope) {
        Column(
            modifier = Modifier.fillMaxWidth().padding(10.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Route markers: start dot, connector line and end square
                Column(
                    verticalArrangement = Arrangement.spacedBy(2.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Box(Modifier.size(8.dp).clip(CircleShape).background(palette.startMarker))
                    // This 2 by 14 dp line joins the circle above to the rounded square below;
                    // with 2 dp spacing, the marker column is 8+2+14+2+8 = 34 dp tall.
                    Box(Modifier.size(width = 2.dp, height = 14.dp).background(palette.connector))
                    Box(Modifier.size(8.dp).clip(RoundedCornerShape(2.dp)).background(palette.endMarker))
                }
                // weight(1f) gives this column all the width left after the markers and the 36 dp
                // icon box, so a long address shrinks here instead of pushing the icon out.
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.spacedBy(4.dp),
                ) {
                    // The label joins the from resource string, a colon and the address, and is
                    // cut to one line with an ellipsis.
                    Text(
                        text = stringResource(R.string.passenger_intercity_from) + ": " + fromAddress,
                        color = labelColor,
                        fontSize = 11.sp,
                        fontWeight = FontWeight.Medium,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                    // A 1 dp full-width divider separates the pickup line from the destination
                    // prompt.
                    Box(Modifier.fillMaxWidth().height(1.dp).background(palette.divider))
                    // This prompt sets no maxLines, so unlike the label above it can wrap.
                    Text(
                        text = stringResource(R.string.passenger_aio_where_to),
                        color = textColor,
                        fontSize = 15.sp,
                        fontWeight = FontWeight.Bold,
                    )
                }
                // A 36 dp square with 12 dp rounded corners, filled with backgroundColor, centres
                // the 16 dp icon.
                Box(
                    modifier = Modifier.size(36.dp).clip(RoundedCornerShape(12.dp)).background(backgroundColor),
                    contentAlignment = Alignment.Center,
                ) {
                    // With a null contentDescription, accessibility services treat the icon as
                    // decorative.
                    Icon(
                        imageVector = Icons.Filled.LocationOn,
                        contentDescription = null,
                        modifier = Modifier.size(16.dp),
                        tint = palette.iconTint,
                    )
                }
            }
            // When items is empty, no LazyRow is emitted and only the header row shows.
            if (items.isNotEmpty()) {
                // Keyed on every value ItemListContent receives, so a new list, colour or callback
                // rebuilds the content, while unchanged inputs reuse the same instance across
                // recompositions.
                val listContent = remember(items, backgroundColor, textColor, onSelect, onRemove, callback) {
                    ItemListContent(items, backgroundColor, textColor, onSelect, onRemove, callback)
                }
                LazyRow(
                    horizontalArrangement = Arrangement.spacedBy(6.dp),
                    content = listContent,
                )
            }
        }
    }

}

/**
 * Takes the same address, colours and items as RideSummaryCard, plus a SummaryState and one
 * two-argument onAction that is split into two wrappers below.
 */
class RideSummaryItem(
    private val fromAddress: String,
    private val backgroundColor: Color,
    private val textColor: Color,
    private val labelColor: Color,
    private val items: List<Any>,
    private val state: SummaryState,
    private val onAction: Function2<Any?, Any?, Any?>,
    private val onSelect: (Any) -> Unit,
    private val onRemove: (Any) -> Unit,
) {

    @Composable
    fun invoke(scope: LazyItemScope) {
        // Each wrapper is remembered against the callback it wraps, so a new onAction, onSelect or
        // onRemove yields a fresh wrapper, and an unchanged one reuses the old wrapper.
        val onFirst = remember(onAction) { ActionAdapter(onAction, 1) }
        val onSecond = remember(onAction) { ValueAdapter(onAction, 2) }
        val onThird = remember(onSelect) { TriggerAdapter(29, onSelect) }
        val onFourth = remember(onRemove) { ForwardAdapter(4, onRemove) }
        // Only state.content is passed on, not the whole state, and the four wrappers follow in
        // the order they were built.
        T.d_2.g(
            fromAddress,
            backgroundColor,
            textColor,
            labelColor,
            items,
            state.content,
            onFirst,
            onSecond,
            onThird,
            onFourth
        )
    }
}
