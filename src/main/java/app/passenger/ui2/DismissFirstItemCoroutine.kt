/*
 * Moves focus to the first FocusRequester in the list, and does nothing when the list is empty.
 */
package app.passenger.ui2

import androidx.compose.ui.focus.FocusRequester

suspend fun dismissFirstItem(items: List<FocusRequester>) {
    val item = items.firstOrNull()
    if (item != null) {
        item.requestFocus()
    }
}
