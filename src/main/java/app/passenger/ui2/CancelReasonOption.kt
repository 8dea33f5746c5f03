/*
 * Pairs a cancellation reason's code string with its label string.
 */
package app.passenger.ui2

internal data class CancelReasonOption(
    val code: String,
    val label: String
)
