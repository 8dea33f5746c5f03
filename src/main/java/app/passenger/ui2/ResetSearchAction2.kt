package app.passenger.ui2

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager

/**
 * Action run when a search result is picked: clears the query, hides the
 * results, resets [controller], then dispatches to exactly one callback:
 *
 *  - **[onHomeSelected]** — a tab result whose route is `"home"`;
 *  - **[onRouteSelected]** — any other tab result;
 *  - **[onOtherSelected]** — a result that does not open in a tab.
 */
internal class ResetSearchAction2(
    private val controller: FocusManager,
    private val args: AioSearchResult,
    private val onHomeSelected: (mapKeyword: String?, preferredRideKeyword: String?) -> Unit,
    private val onRouteSelected: (route: String) -> Unit,
    private val onOtherSelected: (route: String) -> Unit,
    private val query: MutableState<String>,
    private val resultsVisible: MutableState<Boolean>,
) : Function0<Unit> {
    override fun invoke() {
        // Reset the search state: clear the typed query and hide the results.
        query.value = ""
        resultsVisible.value = false

        // Runs after the query is cleared and before any callback, so every target starts from a
        // reset list.
        controller.clearFocus()
        when {
            // The home check must come first, since any tab result would otherwise match the next
            // branch and never reach it.
            args.route == "home" && args.opensInTab ->
                onHomeSelected(args.serviceId, args.preferredRideKeyword)
            args.opensInTab -> onRouteSelected(args.route)
            else -> onOtherSelected(args.route)
        }
    }
}
