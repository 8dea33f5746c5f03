/*
 * Fills a lazy list with the ride screen's sections, choosing a layout by ride state. An active
 * ride gets a first item, then, when the subtitle is not blank, an action item followed by either
 * a single item for an empty list or one item per entry in items. Otherwise the list gets the
 * summary card and a follow-up item when taxi is visible for the tag, an item for extras when
 * there are any, and always a final closing item.
 */
package app.passenger.ui2

import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import app.ride.AioServiceVisibilitySnapshot
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance

class RideLazyListContent(
    val isRideActive: Boolean,
    val subtitle: String,
    val items: List<Any?>,
    val tag: String,
    val extras: List<Any?>,
    val selectedState: MutableState<*>,
    val listState: androidx.compose.ui.focus.FocusManager,
    val headerState: MutableState<*>,
    val padding: Long,
    val minHeight: Long,
    val maxHeight: Long,
    val onSelect: Function2<Any?, Any?, Any?>,
    val onAction: Function1<Any?, Any?>,
    val onDismiss: Function1<Any?, Any?>,
    val bannerState: MutableState<*>,
    val serviceName: String,
    val serviceItems: List<Any?>,
    val serviceCallbacks: RideCallbacks,
) : Function1<androidx.compose.foundation.lazy.LazyListScope, Unit> {
    override fun invoke(lazyListScope: androidx.compose.foundation.lazy.LazyListScope): Unit {
        if (isRideActive) {
            G.j_2.n(lazyListScope, null, composableLambdaInstance(-1_853_250_804, true, ScreenContentLambda6(selectedState, listState, headerState, 4)), 3)
        }
        // An active ride with a blank subtitle also reaches the else branch, so it gets the first
        // item plus the taxi, extras and closing items.
        if (isRideActive && !subtitle.isBlank()) {
            G.j_2.n(lazyListScope, null, composableLambdaInstance(-2_052_870_077, true, ActionButtonContent(3, padding)), 3)
            if (items.isEmpty()) {
                G.j_2.n(lazyListScope, null, composableLambdaInstance(-1_739_653_410, true, LazyItemContent2(minHeight, maxHeight)), 3)
            } else {
                // One entry per element of items; the renderer receives the whole list along with
                // the shared selection, focus and header states and all three callbacks.
                lazyListScope.items(
                    items.size,
                    W.r3_2(18, G7.B_2(29), items),
                    ListIndexLambda(12, items),
                    composableLambdaInstance(-632_812_321, true, RouteItemRenderer(items, minHeight, padding, maxHeight, selectedState, listState, onSelect, onAction, onDismiss, headerState)),
                )
            }
        } else {
            // bannerState must hold an AioServiceVisibilitySnapshot here; any other value makes
            // the cast throw.
            if ((bannerState.value as AioServiceVisibilitySnapshot).isServiceVisible(tag, "taxi")) {
                G.j_2.n(lazyListScope, null, composableLambdaInstance(1_528_135_655, true, RideSummaryCard(serviceName, minHeight, padding, maxHeight, serviceItems, serviceCallbacks, onSelect, onDismiss, onAction)), 3)
                G.j_2.n(lazyListScope, null, composableLambdaInstance(-1_063_893_410, true, PassengerScreenContent3(onSelect, 3)), 3)
            }
            if (!extras.isEmpty()) {
                G.j_2.n(lazyListScope, null, composableLambdaInstance(283_489_374, true, PassengerScreenContent3(extras, 4)), 3)
            }
            G.j_2.n(lazyListScope, null, ButtonColorsDefaults.lastItem, 3)
        }
        return Unit
    }
}
