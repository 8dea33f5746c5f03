package app.passenger.ui2

import o7.f_2
import r0.r

/**
 * Does nothing on an empty list or when the first lookup yields null.
 */
suspend fun dismissFirstItem(items: List<r>) {
    val item = f_2.V1(items) as r?
    if (item != null) {
        r.b(item)
    }
}
