package app.places

// A map that keeps at most maxSize entries, dropping the least recently used one first.
class LruCache<K, V>(
    private val maxSize: Int,
    loadFactor: Float = 0.75f,
    accessOrder: Boolean = true
) : LinkedHashMap<K, V>(maxSize, loadFactor, accessOrder) {
    override fun removeEldestEntry(eldest: MutableMap.MutableEntry<K, V>?): Boolean = size > maxSize
}
