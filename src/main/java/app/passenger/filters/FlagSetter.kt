package app.passenger.filters

/**
 * Sets a filter's int value; ActionDispatcher kind 23 sets 9 before running its callback, and
 * ScreenCallbacks kind 11 (as picker.FlagSetter) sets 0 after storing a picked picture's uri.
 * guess: what the value is (nothing in the tree creates kind 23).
 */
fun interface FlagSetter {
    fun set(value: Int)
}
