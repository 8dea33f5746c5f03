/*
 * A single no-argument click handler serves many unrelated actions: the integer kind selects a
 * branch, and that branch casts the four untyped captured values to the types it needs. The two
 * secondary constructors fix the argument order for kinds 2 and 4. Every other kind uses the
 * primary constructor, and its values must sit in exactly the positions its branch casts,
 * otherwise the click throws ClassCastException. Kinds 1, 4 and 5 use a Boolean state as a
 * re-entry guard that is set before any asynchronous work begins.
 */
package app.passenger.ui2

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString
import app.ride.ActiveRideRepository
import app.ride.HornRepository
import app.ride.LogisticsRepository
import app.ride.SosEventWriter
import com.google.android.gms.maps.model.LatLng
import com.google.firebase.auth.FirebaseAuth
import com.seltetix.core.models.Ride
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Click handlers chosen by [kind]; the four captured values mean
 * different things for each kind.
 */
class ClickAction(
    private val target: Any?,
    private val subject: Any?,
    private val source: Any?,
    private val extra: Any?,
    private val kind: Int,
) : () -> Unit {
    /** Copies the driver's id to the clipboard and marks it as copied. */
    constructor(
        clipboard: ClipboardManager,
        driver: DriverIdInfo,
        scope: CoroutineScope,
        copied: MutableState<Boolean>,
    ) : this(scope, clipboard, driver, copied, 2)

    /** Rings the horn once; [busy] guards against repeated clicks. */
    constructor(
        busy: MutableState<Boolean>,
        scope: CoroutineScope,
        horn: HornRepository,
        hornRinging: MutableState<Boolean>,
    ) : this(scope, busy, horn, hornRinging, 4)

    /**
     * All work that suspends runs on the captured scope, so invoke returns at once and never
     * blocks the click.
     */
    override fun invoke() {
        when (kind) {
            0 -> {
                // Kind 0 expects a scope in target, a context in subject, the repository in source
                // and the ride in extra.
                val ride = extra as Ride
                val context = subject as Context
                val repository = source as ActiveRideRepository
                (target as CoroutineScope).launch {
                    repository.cancel(context, ride)
                }
            }
            1 -> {
                val navigating = subject as MutableState<Boolean>
                // The guard is set and never cleared in this branch, so after one navigation
                // further clicks do nothing until the state's owner resets it.
                if (!navigating.value) {
                    navigating.value = true
                    // The source value wins when it is non-null. For example, if source is null
                    // and extra holds "Main St", the callback receives "Main St".
                    val address = (source as MutableState<String?>).value ?: (extra as MutableState<String>).value
                    (target as (String) -> Unit)(address)
                }
            }
            2 -> {
                // The numeric id is copied when present. When it is null, the driver id is copied
                // instead.
                val driver = source as DriverIdInfo
                (subject as ClipboardManager).setText(AnnotatedString(driver.numericId ?: driver.driverId))
                val copied = extra as MutableState<Boolean>
                copied.value = true
                (target as CoroutineScope).launch {
                    // Each click launches its own reset. With two clicks one second apart, the
                    // flag clears 1.5 s after the first click.
                    delay(1500)
                    copied.value = false
                }
            }
            3 -> {
                // The selected option's code is used as the reason, and "other" gets the trimmed
                // free text appended, so "  late " becomes "other:late". If no option is selected
                // or its code is null, the subject string is used.
                val reason = (target as ActiveRideCancelReasonOption?)?.code?.let { code ->
                    if (code == "other") "other:${(extra as String).trim()}" else code
                } ?: subject as String
                (source as (String) -> Unit).invoke(reason)
            }
            4 -> {
                val busy = subject as MutableState<Boolean>
                if (!busy.value) {
                    busy.value = true
                    val horn = source as HornRepository
                    val hornRinging = extra as MutableState<Boolean>
                    (target as CoroutineScope).launch {
                        try {
                            horn.requestHornRinging()
                            // The ringing flag is raised only after the request returns, so a
                            // failed request never shows the horn as ringing.
                            hornRinging.value = true
                            delay(15_000)
                        } finally {
                            horn.requestHornStopped()
                            hornRinging.value = false
                            busy.value = false
                        }
                    }
                }
            }
            5 -> {
                val busy = subject as MutableState<Boolean>
                if (!busy.value) {
                    // The guard is set synchronously before the launch, so a second click arriving
                    // before the coroutine starts is ignored. This branch never clears it.
                    busy.value = true
                    val rideId = extra as String
                    val repository = source as ActiveRideRepository
                    (target as CoroutineScope).launch {
                        repository.verifyRideOwnership(rideId)
                    }
                }
            }
            // With no point chosen yet, the target text is written into the source state. Once a
            // point exists, the mode switches to naming the location.
            6 -> if ((subject as MutableState<LatLng?>).value == null) {
                (source as MutableState<String>).value = target as String
            } else {
                (extra as MutableState<LocationPickMode>).value = LocationPickMode.NameLocation
            }
            else -> {
                // The else branch covers kind 7 and every other value. The lookup runs on the IO
                // dispatcher only for a signed-in user, but the dialer opens in every case and
                // does not wait for the lookup. ACTION_DIAL only pre-fills the number and never
                // places the call itself.
                val uid = FirebaseAuth.getInstance().currentUser?.uid
                if (uid != null) {
                    val logistics = source as LogisticsRepository
                    val sosWriter = extra as SosEventWriter
                    (target as CoroutineScope).launch(Dispatchers.IO) {
                        logistics.lookup(uid, sosWriter)
                    }
                }
                (subject as Context).startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:911")))
            }
        }
    }
}
