/*
 * Pairs a role string with a parts string as one immutable value.
 */
package app.passenger.ui2

data class AiHistoryTurn(
    val role: String,
    val parts: String
)
