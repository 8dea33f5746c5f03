package coroutines

import com.seltetix.core.models.ChatMessage

/** The chat list's item key (ScreenCallbacks kind 4 passes kind 11): a message's id. */
class KeyFactory(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = (item as ChatMessage).id
}
