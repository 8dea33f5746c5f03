package app.passenger.ui

import androidx.compose.runtime.MutableState

/**
 * A search field's clear icon: empties the query through [onQueryChange] and tells [onCleared] the
 * text it held ([query]'s value) and the new, empty one. Guess: the pair is (old, new) text.
 */
class IconTapAction(
    private val onQueryChange: (Any?) -> Unit,
    private val onCleared: (Any?, Any?) -> Unit,
    private val query: MutableState<*>,
) : () -> Unit {
    override fun invoke() {
        val old = query.value
        onQueryChange("")
        onCleared(old, "")
    }
}
