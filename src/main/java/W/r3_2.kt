package W

/**
 * R8-merged lambda: the key a lazy list's items(list, key) passes on for each index, the key the
 * given selector makes of that item. Every variant the callers name (18, 28, 29) is this one.
 */
class r3_2(private val variant: Int, private val key: (Any?) -> Any, private val items: List<*>) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
