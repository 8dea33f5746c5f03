package app.feedback

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Opens a WhatsApp chat with the given number, falling back to the wa.me web link
 * when no app handles the whatsapp:// intent or starting it fails.
 */
class WhatsAppIntentSender(
    private val context: Context,
    private val phone: String,
    private val text: String?,
) {
    fun send() {
        // Keeps digits only, e.g. "+1 (555) 010" becomes "1555010".
        val cleanPhone = phone.filter { ch -> ch.isDigit() }
        val hasText = text != null && !text.isBlank()
        val apiUri = Uri.parse(
            "whatsapp://send?phone=$cleanPhone" +
                if (hasText) "&text=" + Uri.encode(text) else "",
        )
        val webUri = Uri.parse(
            "https://wa.me/$cleanPhone" +
                if (hasText) "?text=" + Uri.encode(text) else "",
        )
        // NEW_TASK is needed because the context may be an application context rather than an
        // activity.
        val primary = Intent(Intent.ACTION_VIEW, apiUri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val secondary = Intent(Intent.ACTION_VIEW, webUri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // The app intent is used only when something resolves it; otherwise the web link goes
        // first.
        val autoAdvanceIntent = if (primary.resolveActivity(context.packageManager) != null) primary else secondary
        try {
            context.startActivity(autoAdvanceIntent)
        } catch (ignored: Throwable) {
            // Start failures fall back to the web link, and errors there are swallowed.
            try {
                context.startActivity(secondary)
            } catch (ignoredAgain: Throwable) {
            }
        }
    }
}
