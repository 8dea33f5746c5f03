package state

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

/*
 * The screens ScreenBody draws (PassengerScreenLambda6 variants 5 and 6); the first commit names
 * these holders but none of their members, so each holds the content its screen draws.
 */

/** A pager screen's pages: page [index], over the screen's two states and its scope. */
interface PageSettings {
    @Composable
    fun Page(index: Int, state: MutableState<Any?>, otherState: MutableState<Any?>, scope: CoroutineScope)
}

/** A screen's data, which its controller draws. */
interface PageModel

/** Draws a screen for its [model]; [onAction] is the screen's action. */
interface PageController {
    @Composable
    fun Content(model: PageModel, context: Context, scope: CoroutineScope, onAction: () -> Unit)
}
