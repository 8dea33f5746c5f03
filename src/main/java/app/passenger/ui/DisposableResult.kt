package app.passenger.ui

/**
 * Why a parse failed.
 */
enum class DisposableResult {
    NO_LOCATION,
    INVALID_COORDINATES
}
