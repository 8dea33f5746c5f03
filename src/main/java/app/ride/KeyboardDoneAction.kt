package app.ride

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController

/** Done on a form's last field (kind 9: the profile's occupation): the focus goes and the keyboard closes. */
class KeyboardDoneAction(
    private val focusManager: FocusManager,
    private val keyboard: SoftwareKeyboardController,
    private val state: MutableState<*>,
    private val kind: Int,
) : (KeyboardActionScope) -> Unit {
    override fun invoke(scope: KeyboardActionScope) {
        focusManager.clearFocus()
        keyboard.hide()
    }
}
