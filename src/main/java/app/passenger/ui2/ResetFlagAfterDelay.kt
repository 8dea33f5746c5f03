package app.passenger.ui2

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

/** Clears the flag after a 3 s delay once it has been set. */
public class ResetFlagAfterDelay(private val flag: MutableState<Boolean>)
{
  /** Does nothing when the flag is not set. */
suspend fun reset()
  {
    // Only a set flag is reset; cancellation during the 3 s wait leaves it set.
    if (flag.value)
    {
      delay(3000)
      flag.value = false
    }
  }
}
