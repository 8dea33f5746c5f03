package app.screen

import android.os.Handler

/** The holder of the handler whose pending runnable ScreenCallbacks kind 0 removes when its task ends. */
class SelectLocationAction(val handler: Handler)

/** Removes the pending [runnable], if one was posted (ScreenCallbacks kind 0 may hold none). */
internal fun Handler.removeCallbacks(runnable: Runnable?) {
    if (runnable != null) removeCallbacks(runnable)
}
