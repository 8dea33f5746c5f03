package app.feedback

import android.content.Context
import app.firestore.data.UserDataConverter
import kotlinx.coroutines.Dispatchers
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
                UserDataConverter(16).fetchPhoneNumber()
            } catch (ignored: Throwable) {
                "+9640000000000"
            }
        // send() may run on an IO thread, so the activity is started on the main thread.
        withContext(Dispatchers.Main) {
            WhatsAppIntentSender(context, phone, text).send()
        }
    }
}
