/*
 * Clears the search text and result list, but only while no location role is selected; a selected
 * role leaves both untouched.
 */
package app.passenger.ui2

import androidx.compose.runtime.MutableState

internal class PendingResultReset(
    private val selectedState: MutableState<LocationRole?>,
    private val searchText: MutableState<String>,
    private val resultsState: MutableState<List<Any>>
) {
    fun reset() {
        if (selectedState.value == null) {
            searchText.value = ""
            resultsState.value = emptyList()
        }
    }
}
