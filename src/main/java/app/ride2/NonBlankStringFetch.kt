package app.ride2

/**
 * Runs the suspending block and turns a blank or empty result into null.
 */
internal class NonBlankStringFetch(
    private val block: suspend () -> String?,
) {
    suspend fun fetch(): String? {
        return block().takeUnless { it.isNullOrBlank() }
    }
}
