/*
 * Pairs an address string with its saved time in milliseconds.
 */
package app.ride2

internal data class Entry(
    val address: String,
    val savedAtMs: Long,
)
