/*
 * Acts as a keyboard action callback that clears focus through the given FocusManager when
 * invoked, whatever action code it was built with.
 */
package app.passenger.ui2

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusManager

class KeyboardActionHandler(
    private val focusManager: FocusManager,
    private val action: Int,
) : ((KeyboardActionScope) -> Unit) {
    override fun invoke(scope: KeyboardActionScope) {
        when (action) {
            0 -> focusManager.clearFocus()
            else -> focusManager.clearFocus()
        }
    }
}
