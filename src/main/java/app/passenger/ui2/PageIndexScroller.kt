/*
 * Suspend action that scrolls the pager to the position of page among entries. When page is
 * absent, indexOf returns -1 and no scroll happens.
 */
package app.passenger.ui2

import kotlin.enums.EnumEntries
import kotlinx.coroutines.CoroutineScope
import androidx.compose.foundation.pager.PagerState

class PageIndexScroller(
    private val entries: EnumEntries<Page>,
    private val page: Page,
    private val pager: PagerState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val index = entries.indexOf(page)
        if (index >= 0) {
            pager.scrollToPage(index)
        }
    }
}
