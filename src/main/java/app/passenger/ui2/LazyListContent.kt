/*
 * Builds the saved-place shortcut list in a lazy list scope and gives each item a stable string
 * key made from its fields. Each item must be one of three shortcut types, and anything else fails
 * with an error. The import aliases swap names, so ActionHandler here is AddPrompt, RouteState is
 * SavedPlace and AddPrompt is RouteState.
 */
package app.passenger.ui2

import androidx.compose.foundation.lazy.LazyListScope
import app.passenger.ui2.AddPrompt as ActionHandler
import app.passenger.ui2.SavedPlace as RouteState
import app.passenger.ui2.RouteState as AddPrompt

// Kind 0 fills the lazy list; any other kind maps an index to the key of its item.
class LazyListContent(
    private val kind: Int,
    private val items: List<SavedLocationOption>,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        // For kind 0, p1 must be a LazyListScope, and for any other kind an Int index. A wrong
        // type throws ClassCastException.
        return when (kind) {
            // For example, a home prompt is keyed "add-home" and a place with id 7 titled Gym is
            // keyed "place-7-Gym". Items with identical fields get identical keys, which Compose
            // lazy lists reject. contentType groups rows by class.
            0 -> (p1 as LazyListScope).items(
                count = items.size,
                key = { index -> items[index].let { item ->
                    when (item) {
                        is ActionHandler -> if (item.isHome) "add-home" else "add-work"
                        is RouteState -> "place-${item.place.id}-${item.place.title}"
                        is AddPrompt -> "quick-${item.route.name}-${item.route.pickupAddress}-${item.route.dropoffAddress}"
                        else -> error("not a saved-place shortcut: $item")
                    }
                } },
                contentType = { items[it]::class },
                itemContent = { index -> items[index].let { item ->
                    when (item) {
                        is ActionHandler -> item.invoke()
                        is RouteState -> item.invoke()
                        is AddPrompt -> item.invoke()
                        else -> error("not a saved-place shortcut: $item")
                    }
                } },
            )
            else -> when (val item = items[p1 as Int]) {
                is RouteState -> "place-${item.place.id}-${item.place.title}"
                is AddPrompt -> "quick-${item.route.name}-${item.route.pickupAddress}-${item.route.dropoffAddress}"
                is ActionHandler -> if (item.isHome) "add-home" else "add-work"
                else -> error("not a saved-place shortcut: $item")
            }
        }
    }
}
