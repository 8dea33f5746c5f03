package app.collections

/** List helpers the screens call on their state lists. */
object ListExtensions {
    /** Removes every element [predicate] accepts; true when one was removed. */
    fun <T> removeWhere(list: MutableList<T>, predicate: (T) -> Boolean): Boolean = list.removeAll(predicate)
}
