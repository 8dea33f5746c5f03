/*
 * Adds a list's rows to a lazy list scope, choosing one of two key and content-type setups by
 * kind. Each row is drawn by SelectableItemRenderer with the shared locale, formatter and title.
 */
package app.passenger.ui2

import androidx.compose.foundation.lazy.LazyListScope
import payment2.ContentType
import app.passenger.theme.DisplayState
import java.util.Locale
import kotlin.Unit

internal class TransactionListContent(
    private val items: List<Any?>,
    private val itemContent: (Any?) -> Unit,
    private val locale: Locale,
    private val currencyFormatter: DisplayState,
    private val title: String,
    private val kind: Int
) : (LazyListScope) -> Unit {
    override fun invoke(lazyListScope: LazyListScope) {
        // Only kind 0 takes the first branch; every other value, not just 1, takes the else
        // branch, which passes 1 to the renderer.
        when (kind) {
            0 -> {
                lazyListScope.items(count = items.size, contentType = DayItems(9, items), key = ContentType(13, ItemKey(21), items), itemContent = SelectableItemRenderer(items, itemContent, locale, currencyFormatter, title, 0))
            }

            else -> {
                val items2 = items
                lazyListScope.items(count = items2.size, key = ContentType(20, NavCallback(7), items2), contentType = DayItems(13, items2), itemContent = SelectableItemRenderer(items, itemContent, locale, currencyFormatter, title, 1))
            }
        }
    }
}
