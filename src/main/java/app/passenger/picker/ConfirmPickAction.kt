package app.passenger.picker

import androidx.compose.runtime.MutableState

/**
 * A picker sheet's confirm (RideCardContent kind 2): the pick [pick] holds goes to [onConfirm],
 * then [onResult] is handed no query, null, which ends the search and closes the sheet.
 */
class ConfirmPickAction(
    private val onResult: Function1<*, *>?,
    private val onConfirm: Function1<*, *>?,
    private val pick: MutableState<Any?>,
    @Suppress("unused") private val kind: Int,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (onConfirm as (Any?) -> Any?)(pick.value)
        (onResult as (Any?) -> Any?)(null)
    }
}
