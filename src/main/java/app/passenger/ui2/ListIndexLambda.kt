package app.passenger.ui2

class ListIndexLambda(
    private val kind: Int,
    private val items: List<Any?>
) : (Any?) -> Any? {
    /**
     * The argument must be a Number; a non-number throws ClassCastException and an out-of-range
     * index throws before null is returned.
     */
    override fun invoke(p1: Any?): Any? {
        // The item is read only for its bounds check; the result is always null.
        when (kind) {
            in 0..22 -> items[(p1 as Number).toInt()]
            else -> items[(p1 as Number).toInt()]
        }
        return null
    }
}
