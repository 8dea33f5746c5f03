package material

/** A lazy list's key of the item at an index: [key] of [entries]' entry there. */
class ItemKeyLambda(private val kind: Int, private val key: (Any?) -> Any, private val entries: List<*>) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(entries[index])
}

/** Where a list's messages are shown (RideEffectLambda's last kind hands it to its rows). */
typealias MessageHost = androidx.compose.material3.SnackbarHostState
