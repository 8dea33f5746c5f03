package app.passenger.ui2

/** What SetValueAction's last kind loads before its write. guess: an empty list, as no file fills or reads it. */
object Empty {
    @JvmField val faces: List<Any?> = emptyList()
}
