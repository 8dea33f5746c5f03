/*
 * Renders one service-category tab of a lazy list, selected when it equals selectedTab. Only the
 * Notifications tab shows badgeCount, and the others show zero. The click handler is remembered
 * against the tab, the selected tab and onSelect.
 */
package app.passenger.ui2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.payment.AppUiHelpers

class TabItemRenderer(
    private val tabs: List<ServiceCategory>,
    private val selectedTab: ServiceCategory,
    private val badgeCount: Int,
    private val onSelect: (ServiceCategory) -> Unit
) {

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val safeTab = tabs[index]
        AppUiHelpers.HistoryCategoryItem(
            category = safeTab,
            isSelected = safeTab == selectedTab,
            badgeCount = if (safeTab == ServiceCategory.Notifications) badgeCount else 0,
            onClick = remember(safeTab, selectedTab, onSelect) { GridItemClickAction(safeTab, selectedTab, onSelect) }
        )
    }
}
