/*
 * Starts the support chat with no prefilled text on an IO coroutine, capturing only the
 * application context rather than the caller's.
 */
package app.feedback

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object WhatsAppStarter {
    fun launchWhatsApp(context: Context) {
        val applicationContext = context.applicationContext
        CoroutineScope(Dispatchers.IO).launch {
            WhatsAppSender(applicationContext, null).send()
        }
    }
}
