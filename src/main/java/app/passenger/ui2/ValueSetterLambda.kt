package app.passenger.ui2

import androidx.compose.runtime.MutableState
import app.screens.setFlagState
import app.screens.setOptionState
import app.screens.setSwitchState
import app.screens.setToggleState

/**
 * Writes the received value into [searchQuery]; [kind] selects how it is written.
 */
internal class ValueSetterLambda(
    private val kind: Int,
    private val searchQuery: MutableState<Any?>
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            // Kind 0 ignores the value and resets the state to 0.0f.
            0 -> searchQuery.value = 0.0f
            2, 21 -> setFlagState(searchQuery, value as Boolean)
            3, 22 -> setToggleState(searchQuery, value as Boolean)
            7 -> setSwitchState(searchQuery, value as Boolean)
            8 -> setOptionState(searchQuery, value as Boolean)
            13 -> {
                // Location access counts as granted when either fine or coarse permission was given.
                val perms = value as Map<*, *>
                // A missing key counts as not granted, because the comparison is with true.
                searchQuery.value = perms["android.permission.ACCESS_FINE_LOCATION"] == true ||
                    perms["android.permission.ACCESS_COARSE_LOCATION"] == true
            }
            else -> searchQuery.value = value
        }
    }
}
