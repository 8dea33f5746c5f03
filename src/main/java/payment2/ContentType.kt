package payment2

/** A lazy list's item key: [keyOf] of the item at the index (kind tells the lists apart). */
class ContentType(private val kind: Int, private val keyOf: (Any?) -> Any?, private val items: List<*>) : (Int) -> Any {
    override fun invoke(index: Int): Any = keyOf(items[index])!!
}
