package app.payment

import android.app.Activity
import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.ride.AuthRepository
import app.ride.UserRepository
import kotlinx.coroutines.CoroutineScope

/**
 * The app's shared actions and screen pieces that the screens call as ActionRouter.X: from
 * Kotlin by name, and from Java as static ActionRouter.X(..., composer, flags), so each member
 * is @JvmStatic. Each member is written from its callers as they come into the build.
 */
object ActionRouter {
    /** The sign-up's send of a code (StartVerificationAction, the phone step and the code step's resend). */
    @JvmStatic
    fun startVerification(
        activity: Activity, fullNumber: String, digits: SnapshotStateList<String>, authRepository: AuthRepository, dial: String,
        number: String, phone: MutableState<Any?>, error: MutableState<Any?>, unusedG: MutableState<Any?>, dialCode: MutableState<Any?>,
        loading: MutableState<Any?>, step: MutableIntState, session: MutableState<Any?>, countdown: MutableState<Any?>,
        scope: CoroutineScope, context: Context, userId: String, userRepository: UserRepository, onDone: () -> Unit,
        f: MutableState<Any?>, firstName: MutableState<Any?>, lastName: MutableState<Any?>, k: MutableState<Any?>,
        city: MutableState<Any?>, birthDate: MutableState<Any?>, occupation: MutableState<Any?>,
    ) = sendSignUpCode(activity, fullNumber, digits, authRepository, phone, error, loading, step, session, countdown, context)

    /** After the sign-up's code is verified (runSubmitJob). */
    @JvmStatic
    suspend fun submitFlow(
        uid: String, userRepository: UserRepository, context: Context, onDone: () -> Unit, error: MutableState<Any>,
        dialCode: MutableState<Any>, phone: MutableState<Any>, stateA: MutableState<Any>, stateB: MutableState<Any>,
        stateC: MutableState<Any>, stateD: MutableState<Any>, stateE: MutableState<Any>, stateF: MutableState<Any>,
        stateG: MutableState<Any>,
    ) = finishVerifiedCode(uid, userRepository, context, onDone)

    @JvmStatic
    fun setBusyState(state: MutableState<Any>, busy: Boolean) {
        state.value = busy
    }

    @JvmStatic
    fun setBooleanState(state: MutableState<Boolean>, value: Boolean) {
        state.value = value
    }

    @JvmStatic
    fun setLoading(state: MutableState<Boolean>, loading: Boolean) {
        state.value = loading
    }

    /** A cancelled sign-up's account goes (nothing when no one is signed in). */
    @JvmStatic
    suspend fun deleteAccount(authRepository: AuthRepository, userRepository: UserRepository) = authRepository.deleteAccount()
}
