package app.text

/** A code handed to a RequestSink (LocationUpdateTask: the tapped promo's code). */
data class IdRequest(val id: String?)
