package app.passenger.common

/** A click that does nothing of its own (kind 27: the saved dialog's outside tap; its OK button finishes). */
class SimpleAction(private val kind: Int) : () -> Unit {
    override fun invoke() = Unit
}
