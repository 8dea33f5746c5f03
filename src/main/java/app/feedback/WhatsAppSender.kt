package app.feedback

import android.content.Context
import app.firebase.FirestoreProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext

/**
 * Looks up the phone number, using a fixed number when that fails, and opens the chat on the main thread.
 */
class WhatsAppSender(
    private val context: Context,
    private val text: String?,
) {
    suspend fun send() {
        val phone =
            try {
                // Any failure of the lookup falls back to the fixed number, so a chat is still
                // opened.
                fetchPhoneNumber()
            } catch (ignored: Throwable) {
                "+9640000000000"
            }
        // send() may run on an IO thread, so the activity is started on the main thread.
        withContext(Dispatchers.Main) {
            WhatsAppIntentSender(context, phone, text).send()
        }
    }
}

/** Reads the support phone number, falling back to a default when it is missing or cannot be read. */
suspend fun fetchPhoneNumber(): String {
    // Any exception while fetching or reading the document yields the fallback number.
    val result = runCatching {
        val task = FirestoreProvider.getInstance().collection("app_config").document("support").get()
        val snapshot = task.await()
        // A blank or whitespace-only value becomes null, so the default is used.
        snapshot.getString("phone")?.trim()?.takeIf { it.isNotEmpty() }
    }
    return result.getOrNull() ?: "+9647000000000"
}
