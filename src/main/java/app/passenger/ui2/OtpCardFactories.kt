package app.passenger.ui2

import android.app.Activity
import android.content.Context
import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.passenger.theme.DisplayState
import app.ride.AuthRepository
import app.ride.UserRepository
import java.util.Date
import kotlinx.coroutines.CoroutineScope

/** The code step's body as the sign-up passes it: OtpCardContent with the step's states. */
@Suppress("UNCHECKED_CAST")
fun OtpCardContent(
    digits: SnapshotStateList<String>, digitFocus: List<String>, state: DisplayState, scheme: ColorScheme, dial: String, number: String,
    activity: Activity, fullNumber: String, step: MutableIntState, authRepository: AuthRepository, scope: CoroutineScope, userId: String,
    userRepository: UserRepository, context: Context, onDone: () -> Unit, incompleteMessage: String, missingMessage: String,
    countdown: MutableState<String?>, phone: MutableState<String>, error: MutableState<String?>, g: MutableState<String?>,
    dialCode: MutableState<String>, loading: MutableState<Boolean>, session: MutableState<Boolean>, f: MutableState<String?>,
    firstName: MutableState<String?>, lastName: MutableState<String?>, k: MutableState<String?>, city: MutableState<String?>,
    birthDate: MutableState<Date?>, occupation: MutableState<String?>,
) = OtpCardContent(
    booking.BookingSession(digits), digitFocus, state, scheme, dial, number, activity, fullNumber, step, authRepository, scope, userId, userRepository, context,
    onDone, incompleteMessage, missingMessage, countdown as MutableState<Int>, phone as MutableState<String?>, error, g,
    dialCode as MutableState<Boolean>, loading, session, f as MutableState<Boolean>, firstName as MutableState<Boolean>,
    lastName as MutableState<Boolean>, k as MutableState<Boolean>, city as MutableState<Boolean>, birthDate as MutableState<Boolean>,
    occupation as MutableState<Boolean>,
)

/** The code step's resend as OtpCardContent builds it: StartVerificationAction over the card's states. */
@Suppress("UNCHECKED_CAST")
fun StartVerificationAction(
    activity: Activity, fullNumber: String, digits: booking.BookingSession, authRepository: AuthRepository, dial: String, number: String,
    phone: MutableState<String?>, error: MutableState<String?>, g: MutableState<String?>, dialCode: MutableState<Boolean>,
    loading: MutableState<Boolean>, step: MutableIntState, session: MutableState<Boolean>, countdown: MutableState<Int>,
    scope: CoroutineScope, context: Context, userId: String, userRepository: UserRepository, onDone: () -> Unit,
    f: MutableState<Boolean>, firstName: MutableState<Boolean>, lastName: MutableState<Boolean>, k: MutableState<Boolean>,
    city: MutableState<Boolean>, birthDate: MutableState<Boolean>, occupation: MutableState<Boolean>,
) = StartVerificationAction(
    activity, fullNumber, digits.items, authRepository, dial, number, phone as MutableState<Any?>, error as MutableState<Any?>,
    g as MutableState<Any?>, dialCode as MutableState<Any?>, loading as MutableState<Any?>, step, session as MutableState<Any?>,
    countdown as MutableState<Any?>, scope, context, userId, userRepository, onDone, f as MutableState<Any?>,
    firstName as MutableState<Any?>, lastName as MutableState<Any?>, k as MutableState<Any?>, city as MutableState<Any?>,
    birthDate as MutableState<Any?>, occupation as MutableState<Any?>,
)

/** The code step's verify as OtpCardContent builds it: SearchLoadAction over the card's digits. */
fun SearchLoadAction(
    digits: booking.BookingSession, query: String, stateI: String, scope: CoroutineScope, loading: MutableState<*>, error: MutableState<*>,
    results: MutableState<*>, authRepository: AuthRepository, context: Context, filter: String, userRepository: UserRepository,
    onComplete: () -> Unit, page: MutableState<*>, selection: MutableState<*>, a: MutableState<*>, b: MutableState<*>,
    c: MutableState<*>, d: MutableState<*>, e: MutableState<*>, f: MutableState<*>, g: MutableState<*>,
) = SearchLoadAction(
    digits.items, query, stateI, scope, loading, error, results, authRepository, context, filter, userRepository, onComplete, page,
    selection, a, b, c, d, e, f, g,
)
