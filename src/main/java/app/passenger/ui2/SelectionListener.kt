/*
 * A callback that first stores selectedBg into the shared selection state and then forwards the
 * string to onChange.
 */
package app.passenger.ui2

import androidx.compose.runtime.MutableLongState

class SelectionListener(
    private val selectedBg: Long,
    private val onChange: (String) -> Unit,
    private val selection: MutableLongState,
) : (String) -> Unit {
    override fun invoke(it: String) {
        selection.longValue = selectedBg
        onChange(it)
    }
}
