package app.passenger.filters

/**
 * Sets a filter's int value; ActionDispatcher kind 23 sets 9 before running its callback.
 * guess: what the value is (nothing in the tree creates kind 23).
 */
fun interface FlagSetter {
    fun set(value: Int)
}
