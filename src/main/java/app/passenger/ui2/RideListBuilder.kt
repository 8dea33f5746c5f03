/*
 * Fills a LazyColumn with one header item followed by one item per list entry, each with a key and
 * content type computed from the same list. kind picks between two headers and two sets of
 * selector numbers; otherwise both branches run the same steps. Each row is drawn by
 * ListItemContent with the title, context and click callback.
 */
package app.passenger.ui2

import android.content.Context
import androidx.compose.runtime.internal.composableLambdaInstance

class RideListBuilder(
    val items: List<Any?>,
    val title: String,
    val context: Context,
    val onItemClick: () -> Unit,
    val kind: Int,
) : Function1<androidx.compose.foundation.lazy.LazyListScope, Unit> {
    // Adds a header item followed by one row per entry of the list.
    override fun invoke(LazyColumn: androidx.compose.foundation.lazy.LazyListScope) {
        // Kind 0 uses selectors 25, 28, 21 and row kind 0; every other kind uses 26, 29, 22 and
        // row kind 1.
        when (kind) {
            0 -> {
                G.j_2.n(LazyColumn, null, FirstListHeader.content, 3)
                val keys = ItemKeyFunctions(25)
                // Count, keys and content types all come from the same items list, so index i
                // refers to the same entry in each.
                val size = items.size
                val key = W.r3_2(28, keys, items)
                val contentType = ItemContentTypes(21, items)
                val itemContent = ListItemContent(items, title, context, onItemClick, 0)
                LazyColumn.items(
                    size,
                    key,
                    contentType,
                    composableLambdaInstance(-632812321, true, itemContent),
                )
            }
            else -> {
                G.j_2.n(LazyColumn, null, SecondListHeader.content, 3)
                val keys = ItemKeyFunctions(26)
                val size = items.size
                val key = W.r3_2(29, keys, items)
                val contentType = ItemContentTypes(22, items)
                val itemContent = ListItemContent(items, title, context, onItemClick, 1)
                LazyColumn.items(
                    size,
                    key,
                    contentType,
                    composableLambdaInstance(-632812321, true, itemContent),
                )
            }
        }
    }
}
