package picker

/** What a picked image sets (ScreenCallbacks kind 11 calls set(0) after storing the picture's uri). */
fun interface FlagSetter {
    fun set(value: Int)
}
