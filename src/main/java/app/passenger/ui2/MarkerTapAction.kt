package app.passenger.ui2

import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.SoftwareKeyboardController

/**
 * The tap on a code digit's field (kind 1, PointerHandler's onTap; OfferOptionsColumn's inline
 * form): the field at [index] takes focus and the keyboard shows.
 */
class MarkerTapAction(
    private val focusRequesters: List<*>,
    private val index: Int,
    private val keyboardController: SoftwareKeyboardController?,
    private val kind: Int,
) : (Offset) -> Unit {
    override fun invoke(offset: Offset) {
        (focusRequesters[index] as FocusRequester).requestFocus()
        keyboardController?.show()
    }
}
