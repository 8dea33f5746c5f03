package app.passenger.ui2

// Callable adapter for (String)->Unit callbacks so they can be passed as a ()->Unit action.
class StringActionThunk(private val handler: (String) -> Unit, private val arg: String, private val index: Int) : () -> Unit {
    override fun invoke() {
        // Both branches call handler with the same argument, so index never changes the outcome.
        when (index) {
            0 -> handler(arg)
            else -> handler(arg)
        }
    }
}
