package screens

import android.content.Context
import android.os.SystemClock
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.passenger.ui2.content
import app.ride.AuthRepository
import app.ride.RideRepository
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import com.google.android.gms.maps.model.LatLng
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.PhoneAuthCredential
import com.seltetix.core.models.Coordinate
import com.seltetix.core.models.Ride
import com.toptaxi.passenger.R
import data.SessionRepository
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import session.SessionMonitor

/** An effect with nothing to undo (RideEffectLambda's no-op disposers). */
class EmptyDisposable(private val kind: Int) : DisposableEffectResult {
    override fun dispose() = Unit
}

/**
 * The passenger's position during the ride (RideEffectLambda kind 1): each fix goes to
 * [locationState], and at most every five seconds to the ride (RideRepository.updatePassengerLocation).
 * Guess: the five seconds.
 */
@Suppress("UNCHECKED_CAST")
class RideLocationCallback(
    private val lastUpdate: Ref.LongRef,
    private val scope: CoroutineScope,
    private val locationState: MutableState<*>,
    private val rides: RideRepository,
    private val ride: Ride,
) : LocationCallback() {
    override fun onLocationResult(result: LocationResult) {
        val fix = result.lastLocation ?: return
        (locationState as MutableState<Any?>).value = LatLng(fix.latitude, fix.longitude)
        val now = SystemClock.elapsedRealtime()
        if (now - lastUpdate.element < 5_000L) return
        lastUpdate.element = now
        scope.launch { runCatching { rides.updatePassengerLocation(ride.id, Coordinate(fix.latitude, fix.longitude)) } }
    }
}

/**
 * Signs in with a verified phone [credential] (RideEffectLambda kind 4): [loading] holds meanwhile;
 * on success [onDone] runs, else [error] takes the message.
 */
@Suppress("UNCHECKED_CAST")
class CredentialSignIn(
    private val auth: AuthRepository,
    private val credential: PhoneAuthCredential,
    private val onDone: kotlin.jvm.functions.Function0<*>,
    private val context: Context,
    private val loading: MutableState<*>,
    private val error: MutableState<*>,
    private val completion: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        (loading as MutableState<Any?>).value = true
        val result = runCatching { FirebaseAuth.getInstance().signInWithCredential(credential).await() }
        loading.value = false
        result.exceptionOrNull()?.let { (error as MutableState<Any?>).value = it.localizedMessage ?: context.getString(R.string.common_retry) }
            ?: onDone.invoke()
    }
}

/** On each resume, reads the followed ride [rideId] again into [monitor] (RideEffectLambda kind 5). */
class RideLifecycleObserver(
    private val scope: CoroutineScope,
    private val monitor: SessionMonitor,
    private val rides: RideRepository,
    private val rideId: String,
    private val sessions: SessionRepository,
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event != Lifecycle.Event.ON_RESUME) return
        scope.launch { runCatching { sessions.load(rides, rideId) }.getOrNull()?.let { monitor.ride.value = it } }
    }
}

/** A list entry's key: its text (kinds 6 and 18 of the lists). */
class RowItemKey(private val kind: Int) : (Any?) -> Any {
    override fun invoke(entry: Any?): Any = entry.toString()
}

typealias ColumnItemKey = RowItemKey

/** A column's content type: the class of [entries]' entry at the index. */
typealias ColumnContentType = uitree.RowContentType

/**
 * A row of RideEffectLambda kind 3's list: the entry's text; a tap makes it [selected]'s value and
 * shows it in [shown]. Guess: [third] keeps the last tapped index.
 */
@Suppress("UNCHECKED_CAST")
class RowItemContent(
    private val entries: List<*>,
    private val scope: CoroutineScope,
    private val context: Context,
    private val selected: MutableState<*>,
    private val shown: MutableState<*>,
    private val third: MutableState<*>,
) : (LazyItemScope, Int, androidx.compose.runtime.Composer, Int) -> Unit {
    override fun invoke(item: LazyItemScope, index: Int, composer: androidx.compose.runtime.Composer, changed: Int) {
        val entry = entries[index]
        composer.content {
            Text(entry.toString(), Modifier.fillMaxWidth().clickable {
                (selected as MutableState<Any?>).value = entry
                (shown as MutableState<Any?>).value = true
                (third as MutableState<Any?>).value = index
            }.padding(12.dp))
        }
    }
}

/**
 * A row of RideEffectLambda's last list: the entry's text; a tap copies it to [clipboard] and tells
 * so in [messages] ([label], when given).
 */
class ColumnItemContent(
    private val entries: List<*>,
    private val clipboard: ClipboardManager,
    private val scope: CoroutineScope,
    private val label: String?,
    private val messages: SnackbarHostState,
    private val kind: Int,
) : (LazyItemScope, Int, androidx.compose.runtime.Composer, Int) -> Unit {
    override fun invoke(item: LazyItemScope, index: Int, composer: androidx.compose.runtime.Composer, changed: Int) {
        val text = entries[index].toString()
        composer.content {
            Text(text, Modifier.fillMaxWidth().clickable {
                clipboard.setText(AnnotatedString(text))
                if (label != null) scope.launch { messages.showSnackbar(label) }
            }.padding(12.dp))
        }
    }
}

/** RideEffectLambda's last list's fixed items: its top spacing, the empty notice and the header. */
object ListSections {
    val top: @Composable LazyItemScope.() -> Unit = { androidx.compose.foundation.layout.Spacer(Modifier.padding(top = 8.dp)) }
    val empty: @Composable LazyItemScope.() -> Unit = { Text(stringResource(R.string.common_not_found), Modifier.padding(16.dp)) }
    val header: @Composable LazyItemScope.() -> Unit = { androidx.compose.material3.HorizontalDivider(Modifier.padding(vertical = 8.dp)) }
}
