package tabs

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.passenger.ui2.ServiceCategory
import app.passenger.ui2.content
import app.payment.AppUiHelpers

/** The history's tab bar (PassengerScreenContent2 variant 2): the history's category selector, with the unread count on the notifications tab. */
object PassengerTabBar {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun render(tab: ServiceCategory?, onTabSelected: kotlin.jvm.functions.Function1<*, *>, modifier: Modifier?, unreadCount: Int, composer: Composer, changed: Int) =
        composer.content {
            AppUiHelpers.HistoryCategorySelector(tab ?: ServiceCategory.Rides, { (onTabSelected as (Any?) -> Any?).invoke(it) }, modifier ?: Modifier, unreadCount)
        }
}
