/*
 * Bundles the outcome of one external location parse; location, failure reason and warnings
 * default to empty.
 */
package app.passenger.ui

data class ExternalLocationParseResult(
    val state: VerifyContinuation2,
    val confidence: Double,
    val location: ExternalLocationDetails? = null,
    val failureReason: DisposableResult? = null,
    val warnings: List<Any> = emptyList(),
)
