package palette

/** The date-of-birth field's colours (PassengerScreenLambda6 variant 4), packed: the value's and the label's. */
data class FieldColors(val primary: Long, val secondary: Long)

/** The saved-places list's colours (PassengerScreenLambda6's saved-places sheet), packed, and whether the theme is dark. */
data class ListColors(
    val title: Long,
    val subtitle: Long,
    val accent: Long,
    val chevron: Long,
    val divider: Long,
    val isDark: Boolean,
)
