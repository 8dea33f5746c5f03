package app.common

/** Hands the chosen item to [onSelect], then closes ([onClose]); kind 18 of the pick actions. */
class SelectAndCloseAction(private val kind: Int, private val onSelect: (Any?) -> Unit, private val onClose: () -> Unit) : (Any?) -> Unit {
    override fun invoke(item: Any?) {
        onSelect(item)
        onClose()
    }
}
