package app.util

/**
 * The list helpers the airport booking calls by this name (FilterActiveAirports): Kotlin's own
 * collection functions, under the names its callers use.
 */
object ListUtils {
    /** The list's first item, or null when it is empty. */
    @JvmStatic
    fun <T> firstItem(items: List<T>): T? = items.firstOrNull()
}
