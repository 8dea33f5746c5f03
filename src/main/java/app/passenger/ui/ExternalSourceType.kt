package app.passenger.ui

/**
 * What an envelope was read from: a geo: URI, a map link or shared text.
 */
internal enum class ExternalSourceType {
    GEO_URI,
    MAP_LINK,
    SHARED_TEXT
}
