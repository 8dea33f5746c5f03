package app.passenger.ui2

import androidx.compose.runtime.MutableState
import app.common.filterInput

class TextChangeHandler(
    val rawInput: Boolean,
    val onQueryChange: MutableState<String>,
    val errorText: MutableState<String?>
) : (String) -> Unit {
    /**
     * With rawInput set the query is left untouched, but any shown error is still cleared on each
     * keystroke.
     */
    override fun invoke(input: String) {
        if (!rawInput) {
            onQueryChange.value = filterInput(input)
        }
        errorText.value = null
    }
}
