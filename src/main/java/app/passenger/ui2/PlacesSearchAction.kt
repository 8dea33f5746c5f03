/*
 * Bundles many screen callbacks into one invokable object. The kind value picks the action, and
 * the five untyped slots (holder, first to fourth) are cast to whatever that action needs. A
 * caller must put values of exactly those types in exactly those slots, or a ClassCastException is
 * thrown when the action runs. The actions cancel a ride, confirm a cancellation cause, open an
 * SMS app, copy a code, build a date, set a selection, load a trusted contact, clear a location
 * field or its active role, and start voice search.
 */
package app.passenger.ui2

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.speech.RecognizerIntent
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.IntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString
import app.payment.startActivitySafely
import app.payment.toRecognizerLanguage
import app.ride.RideRepository
import com.google.android.gms.maps.model.LatLng
import com.seltetix.core.models.Ride
import com.seltetix.core.models.TrustedContact
import com.toptaxi.passenger.R
import java.util.Calendar
import java.util.Date
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The slot order for each kind is fixed only by the casts below. Any kind outside 0 to 7,
 * negatives included, runs voice search.
 */
class PlacesSearchAction(
    val kind: Int,
    val holder: Any?,
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?
) {

    /**
     * Every branch returns Unit, so the result carries no data.
     */
    operator fun invoke(): Any {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                run {
                    // With no ride loaded there is nothing to cancel, and the busy flag is left
                    // untouched.
                    val ride = (holder as MutableState<Ride?>).value ?: return@run
                    val used = first as AtomicBoolean
                    // compareAndSet lets only one cancel run at a time, so a second tap during a
                    // cancel does nothing. The finally block below clears the flag whether
                    // cancelRide returns or throws.
                    if (!used.compareAndSet(false, true)) return@run
                    val repository = third as RideRepository
                    val reason = fourth as String
                    // A blank ride id is stored as null, not as an empty string.
                    RideFlowCoordinator.trackedRideId = ride.id.ifBlank { null }
                    RideFlowCoordinator.trackedRideIdSetMillis = System.currentTimeMillis()
                    // Both timestamps come from the same clock reading, so they are equal right
                    // after a cancel.
                    RideFlowCoordinator.rideStartedMillis = RideFlowCoordinator.trackedRideIdSetMillis
                    val scope = second as CoroutineScope
                    // cancelRide runs in a coroutine in the caller's scope, so this call returns
                    // before the cancel finishes.
                    scope.launch {
                        try {
                            repository.cancelRide(ride.id, reason)
                        } finally {
                            used.set(false)
                        }
                    }
                }
                return Unit
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                run {
                    val showDialog = holder as MutableState<Boolean>
                    val selectedCause = third as MutableState<VehicleOption?>
                    val customCause = fourth as MutableState<String>
                    // The dialog is closed before the callbacks run.
                    showDialog.value = false
                    val cause = selectedCause.value
                    // For the "other" code, the typed text is trimmed and appended, so a custom
                    // text of "  late " gives "other:late". Any other cause passes its own code,
                    // and no selection passes null.
                    val causeValue = when (cause?.code) {
                        "other" -> "other:${customCause.value.trim()}"
                        else -> cause?.code
                    }
                    val onConfirm = first as (String?) -> Unit
                    val onNavigateBack = second as () -> Unit
                    // The callback gets the cause before the screen navigates back.
                    onConfirm(causeValue)
                    onNavigateBack()
                    // Both fields are reset so the next dialog opens with no selection and empty
                    // text.
                    selectedCause.value = null
                    customCause.value = ""
                }
                return Unit
            }
            2 -> {
                run {
                    val body = fourth as String
                    // The sms: URI has no recipient, and the text goes in the sms_body extra.
                    val smsIntent = Intent(Intent.ACTION_VIEW, Uri.parse("sms:")).apply {
                        putExtra("sms_body", body)
                    }
                    val context = first as Context
                    val scope = second as CoroutineScope
                    val snackbarHostState = holder as SnackbarHostState
                    val failureMessage = third as String
                    context.startActivitySafely(scope, snackbarHostState, failureMessage, smsIntent)
                }
                return Unit
            }
            3 -> {
                @Suppress("UNCHECKED_CAST")
                run {
                    val code = holder as MutableState<String>
                    val clipboard = first as ClipboardManager
                    val snackbarHostState = third as SnackbarHostState
                    val copiedMessage = fourth as String
                    val scope = second as CoroutineScope
                    // The current value of the code state is copied, so later edits do not change
                    // the copied text.
                    clipboard.setText(AnnotatedString(code.value))
                    // showSnackbar suspends until the snackbar is dismissed, so it must run in a
                    // coroutine.
                    scope.launch {
                        snackbarHostState.showSnackbar(copiedMessage)
                    }
                }
                return Unit
            }
            4 -> {
                @Suppress("UNCHECKED_CAST")
                run {
                    val selectedYear = holder as IntState
                    val selectedMonth = third as IntState
                    val selectedDay = fourth as IntState
                    // The instance starts at the current time in the default zone, and every field
                    // used below is then overwritten.
                    val calendar = Calendar.getInstance()
                    calendar.set(Calendar.YEAR, selectedYear.intValue)
                    // Calendar months are zero-based, so 2 means March. The calendar is lenient,
                    // so year 2024, month 1 and day 31 roll over to March 2.
                    calendar.set(Calendar.MONTH, selectedMonth.intValue)
                    calendar.set(Calendar.DAY_OF_MONTH, selectedDay.intValue)
                    // Fixing the time at 12:00:00.000 gives equal dates the same instant and keeps
                    // that instant hours away from either midnight.
                    calendar.set(Calendar.HOUR_OF_DAY, 12)
                    calendar.set(Calendar.MINUTE, 0)
                    calendar.set(Calendar.SECOND, 0)
                    calendar.set(Calendar.MILLISECOND, 0)
                    val onResult = first as (Date?) -> Unit
                    val onDismiss = second as () -> Unit
                    // The date is delivered before the dismiss callback runs.
                    onResult(calendar.time)
                    onDismiss()
                }
                return Unit
            }
            5 -> {
                @Suppress("UNCHECKED_CAST")
                run {
                    val placeId = first as String
                    val select = fourth as String
                    val savedExpanded = holder as MutableState<Boolean>
                    val kindState = second as MutableState<String>
                    val expandedState = third as MutableState<Boolean>
                    // If select equals placeId, the saved flag is set and the kind text is
                    // cleared. Any other value clears the saved flag and stores that value. For
                    // example, select "home" with placeId "saved" sets kind to "home".
                    if (select == placeId) {
                        savedExpanded.value = true
                        kindState.value = ""
                    } else {
                        savedExpanded.value = false
                        kindState.value = select
                    }
                    // The expanded state is closed in both branches.
                    expandedState.value = false
                }
                return Unit
            }
            6 -> {
                @Suppress("UNCHECKED_CAST")
                run {
                    val contact = first as TrustedContact
                    val idState = holder as MutableState<String?>
                    val nameState = second as MutableState<String?>
                    val phoneState = third as MutableState<String?>
                    val relationState = fourth as MutableState<String>
                    // The four edit states are filled from the contact. A null relationship
                    // becomes an empty string because that state holds a non-null String.
                    idState.value = contact.id
                    nameState.value = contact.name
                    phoneState.value = contact.phone
                    relationState.value = contact.relationship ?: ""
                }
                return Unit
            }
            7 -> {
                @Suppress("UNCHECKED_CAST")
                run {
                    val focus = first as LocationRole
                    val pickup = holder as MutableState<LatLng?>
                    val destination = third as MutableState<LatLng?>
                    val onClear = second as () -> Unit
                    val activeRoleState = fourth as MutableState<LocationRole?>
                    // onClear runs only when the focus is Pickup and both points are still null.
                    // Otherwise only the active role is cleared, so a Pickup focus with a
                    // destination set just sets the role to null.
                    if (focus == LocationRole.Pickup && pickup.value == null && destination.value == null) {
                        onClear()
                    } else {
                        activeRoleState.value = null
                    }
                }
                return Unit
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                run {
                    val launcher = holder as ActivityResultLauncher<Intent>
                    val voiceListening = first as (Boolean) -> Unit
                    val hint = second as (String) -> Unit
                    val context = third as Context
                    val fallbackLanguage = fourth as String
                    // The listening flag is turned on and the hint is cleared before the launch,
                    // so the failure path below has to turn the flag off again.
                    voiceListening(true)
                    hint("")
                    val preferredLanguage = fallbackLanguage.toRecognizerLanguage()
                    // The intent asks for a free-form language model, passes the converted
                    // language and shows the prompt from resources.
                    val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).apply {
                        putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
                        putExtra(RecognizerIntent.EXTRA_LANGUAGE, preferredLanguage)
                        putExtra(RecognizerIntent.EXTRA_PROMPT, context.getString(R.string.passenger_voice_search_prompt))
                    }
                    // Only ActivityNotFoundException is caught here, and in that case listening is
                    // turned off before the toast appears.
                    try {
                        launcher.launch(intent)
                    } catch (_: ActivityNotFoundException) {
                        voiceListening(false)
                        // No activity on the device handles speech recognition.
                        Toast.makeText(
                            context,
                            context.getString(R.string.passenger_voice_search_not_available),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
                return Unit
            }
        }
    }
}
