package app.passenger.ui2

import r0.r

/**
 * Does nothing on an empty list or when the first lookup yields null.
 */
suspend fun dismissFirstItem(items: List<r>) {
    val item = items.firstOrNull() as r?
    if (item != null) {
        r.b(item)
    }
}
