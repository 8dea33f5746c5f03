/*
 * Fills a lazy list scope with one entry per element of items. It pairs key data from
 * LazyListContent with a composable lambda wrapping LocationItemContent, which receives the
 * paddings and factories, and passes them with the item count to G.j_2.p.
 */
package app.passenger.ui2

import androidx.compose.runtime.internal.composableLambdaInstance

class RowItemsContent(
    val items: List<Any?>,
    val startPadding: Long,
    val endPadding: Long,
    val itemKeyFactory: (Any?) -> Any?,
    val itemContentFactory: (Any?) -> Any?,
    val placeholder: () -> Unit
) : (androidx.compose.foundation.lazy.LazyListScope) -> Unit {
    override fun invoke(scope: androidx.compose.foundation.lazy.LazyListScope) {
        val size = items.size
        val keys = LazyListContent(1, items)
        val itemContent = LocationItemContent(items, startPadding, endPadding, itemKeyFactory, itemContentFactory, placeholder)
        val content = composableLambdaInstance(885300067, true, itemContent)
        G.j_2.p(scope, size, keys, content, 4)
    }
}
