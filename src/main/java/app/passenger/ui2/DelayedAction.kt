package app.passenger.ui2

import kotlinx.coroutines.delay

/** Runs a block after a 2.5 s delay. */
public class DelayedAction(private val action: () -> Unit)
{
  /** Waits 2.5 s, then runs the action. */
suspend fun run()
  {
    // Cancelling the calling coroutine during the wait means the action never runs.
    delay(2500)
    action()
  }
}
