package app.passenger.ui2

import app.ui.lambda.ScopeWrapper
import app.ui.lambda.invoke

/** Hands the index of the last element of [items] to [picker]. */
private suspend fun pickLast(items: List<String>, picker: ScopeWrapper) {
    // An empty list has no last index, so the picker is not called at all.
    if (items.isNotEmpty()) picker(items.lastIndex)
}
