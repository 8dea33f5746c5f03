package app.passenger.ui2

import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1

// Every variant ignores its argument and runs the same action.
class ActionCallbackAdapter(
    private val action: Function0<Unit>,
    private val variant: Int
) : Function1<Any?, Unit> {
    /**
     * The argument is discarded, so the action runs once per call whatever the variant or input.
     */
    override fun invoke(t: Any?) {
        when (variant) {
            0 -> action.invoke()
            1 -> action.invoke()
            2 -> action.invoke()
            else -> action.invoke()
        }
    }
}
