package screens

import androidx.compose.foundation.relocation.BringIntoViewRequester
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Brings the focused field into view (ScreenCallbacks kind 10, launched when focus is gained). */
class FocusScrollTask(private val requester: BringIntoViewRequester, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = requester.bringIntoView()
}
