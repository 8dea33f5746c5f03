package app.passenger.ui

import androidx.compose.runtime.MutableState
import app.passenger.data.SupportChatRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The support panel's send (kind 17): the draft, trimmed, goes to the support conversation and the field clears. */
class ScopedStateAction(
    private val scope: CoroutineScope,
    private val draft: MutableState<String>,
    private val repository: SupportChatRepository,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        val text = draft.value.trim()
        if (text.isEmpty()) return
        draft.value = ""
        scope.launch {
            runCatching { repository.sendMessage(text) }
                .onFailure { if (draft.value.isEmpty()) draft.value = text }
        }
    }
}
