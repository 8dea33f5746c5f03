package app.passenger.ui2

import androidx.compose.runtime.MutableState
import app.common.filterInput

class TextChangeHandler(
    val rawInput: Boolean,
    val onQueryChange: MutableState<String>,
    val errorText: MutableState<String?>
) : (String) -> Unit {
    /**
     * With rawInput set the query is stored as typed, unfiltered; any shown error is cleared on
     * each keystroke.
     */
    override fun invoke(input: String) {
        if (!rawInput) {
            onQueryChange.value = filterInput(input)
        } else {
            onQueryChange.value = input
        }
        errorText.value = null
    }
}
