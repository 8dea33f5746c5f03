/*
 * Moves focus backwards through a row of text fields: pressing Backspace in an empty field clears
 * the previous field and focuses it.
 */
package app.passenger.ui2

import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type

class BackspaceKeyHandler(
    private val index: Int,
    private val texts: MutableList<String>,
    private val focusRequesters: List<FocusRequester>
) : (KeyEvent) -> Boolean {
    override fun invoke(event: KeyEvent): Boolean {
        var handled = false
        // Only key-down counts, so one press acts once, and index > 0 keeps the first field from
        // reaching index -1.
        if (event.type == KeyEventType.KeyDown && event.key == Key.Backspace && texts[index].isEmpty() && index > 0) {
            texts[index - 1] = ""
            focusRequesters[index - 1].requestFocus()
            handled = true
        }
        return handled
    }
}
