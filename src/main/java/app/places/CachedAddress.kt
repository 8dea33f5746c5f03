package app.places

// Address value with the time it was saved.
internal data class CachedAddress(
    val value: String,
    val savedAtMs: Long
)
