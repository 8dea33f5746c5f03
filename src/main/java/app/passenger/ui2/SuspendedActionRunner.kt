package app.passenger.ui2

class SuspendedActionRunner(
    val manager: ActionManager,
    val index: Int
) {

    /**
     * The result of execute is discarded so the call always returns Unit.
     */
    suspend operator fun invoke() = manager.execute(index).let { }
}
