/*
 * Bundles one received external link with its raw text or URI, source details, dedupe key, receipt
 * time and parse result.
 */
package app.passenger.ui

internal data class ExternalLocationEnvelope(
    val schemaVersion: Int,
    val sessionId: String,
    val dedupeKey: String,
    val receivedAtEpochMs: Long,
    val sourceType: ExternalSourceType,
    val rawText: String?,
    val rawUri: String?,
    val sourceAppId: String?,
    val sourceMimeType: String?,
    val parseResult: ExternalLocationParseResult
)
