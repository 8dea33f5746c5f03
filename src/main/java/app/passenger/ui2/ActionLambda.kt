package app.passenger.ui2

import androidx.compose.foundation.relocation.BringIntoViewRequester
import kotlinx.coroutines.CoroutineScope

/** Effect body that suspends on the captured target's call with a null argument. */
internal class ActionLambda(private val target: BringIntoViewRequester) : suspend (CoroutineScope) -> Unit {
    /**
     * The effect scope is unused; the call runs in whatever scope invokes this body.
     */
    override suspend operator fun invoke(effectScope: CoroutineScope) {
        target.bringIntoView(null)
    }
}
