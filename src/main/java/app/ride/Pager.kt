package app.ride

/** A paged list's loader: refresh loads its pages again (ScrollToLastLambda refreshes after scrolling to the last ride). */
class Pager(private val load: () -> Unit) {
    fun refresh() = load()
}
