/*
 * Callbacks for a row of single-digit input fields that share one mutable digit list and a list of
 * focus requesters indexed in step with it. Typing keeps only the last digit and moves focus
 * forward, deleting clears the field or steps back, and tapping focuses the field and shows the
 * keyboard.
 */
package app.passenger.ui2

import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.SoftwareKeyboardController
import app.payment.StringUtils

class DigitFieldUpdater(
    val digits: MutableList<String>,
    val index: Int,
    val focusRequesters: List<FocusRequester>,
) : (String) -> Unit {
    override fun invoke(newValue: String) {
        val d = StringUtils.normalize(newValue).filter { it in '0'..'9' }
        when {
            d.isEmpty() -> {
                if (digits[index].isNotEmpty()) {
                    digits[index] = ""
                } else if (index > 0) {
                    digits[index - 1] = ""
                    focusRequesters[index - 1].requestFocus()
                }
            }
            else -> {
                // Example: field 2 receives "56", stores "6" and focuses field 3; the last field
                // keeps its focus.
                digits[index] = d.takeLast(1)
                if (index < focusRequesters.lastIndex) focusRequesters[index + 1].requestFocus()
            }
        }
    }
}

class DigitFieldTapHandler(
    val focusRequesters: List<FocusRequester>,
    val index: Int,
    val keyboardController: SoftwareKeyboardController?,
) : (Offset) -> Unit {
    override fun invoke(offset: Offset) {
        focusRequesters[index].requestFocus()
        keyboardController?.show()
    }
}
