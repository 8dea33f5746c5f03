package uitree

/** A lazy row's content type: the class of [entries]' entry at the index. */
class RowContentType(private val kind: Int, private val entries: List<*>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = entries[index]?.let { it::class.java.name }
}
