package app.passenger.ui2

class SuspendedActionRunner(
    val manager: ActionManager,
    val index: Int
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** The form kotlinc gives a suspend lambda, with its completion last (null: a new task). */
    constructor(manager: ActionManager, index: Int, completion: kotlin.coroutines.Continuation<*>?) : this(manager, index)

    /** Launched as a task, it runs the action. */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = invoke()

    /**
     * The result of execute is discarded so the call always returns Unit.
     */
    suspend operator fun invoke() = manager.execute(index).let { }
}

/** The pager whose pages LoaderCallable's runner moves to. */
typealias ActionManager = androidx.compose.foundation.pager.PagerState

/** Moves the pager to the page, animated. */
suspend fun ActionManager.execute(index: Int) = animateScrollToPage(index)
