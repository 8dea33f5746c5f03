package app.payment

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import androidx.compose.material3.SnackbarHostState
import app.passenger.shared.passengerSpeechExtraLanguageTag
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Starts [intent] (a share chooser, an SMS draft); where no app on the device takes it, the snackbar
 * shows [failureMessage] instead of the app failing.
 */
fun Context.startActivitySafely(scope: CoroutineScope, snackbarHostState: SnackbarHostState, failureMessage: String, intent: Intent) {
    try {
        if (this !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    } catch (_: ActivityNotFoundException) {
        scope.launch { snackbarHostState.showSnackbar(failureMessage) }
    }
}

/** startActivitySafely with the context first, as the support e-mail task calls it (EmailIntentTask). */
@JvmName("startActivitySafelyFrom")
fun startActivitySafely(context: Context, scope: CoroutineScope, snackbarHostState: SnackbarHostState, failureMessage: String, intent: Intent) =
    context.startActivitySafely(scope, snackbarHostState, failureMessage, intent)

/** The speech recogniser's language for a locale tag (passengerSpeechExtraLanguageTag). */
fun String.toRecognizerLanguage(): String = passengerSpeechExtraLanguageTag(this)
