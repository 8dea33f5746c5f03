package app.collections

/** Kotlin's in-place filter of a mutable list under the name SaveSetToStore calls: keeps the entries the predicate answers true for. */
object CollectionOps {
    fun filterInPlace(list: MutableList<*>, predicate: (Any?) -> Any?): Boolean = list.retainAll { predicate(it) == true }
}

/** Kotlin's list functions under the name FilterListSupplier calls them. */
object ListUtils {
    @JvmStatic
    fun take(list: List<*>, count: Int): List<*> = list.take(count)

    @JvmStatic
    fun toSet(list: List<*>): Set<*> = list.toSet()
}
