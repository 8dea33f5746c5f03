package app.passenger.ui

/**
 * Parse state: SUCCESS has coordinates, PARTIAL only a name or address, FAILED nothing usable.
 */
enum class VerifyContinuation2 {
    SUCCESS,
    PARTIAL,
    FAILED
}
