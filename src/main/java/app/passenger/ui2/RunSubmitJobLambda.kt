package app.passenger.ui2

import android.content.Context
import androidx.compose.runtime.MutableState
import app.ride.AuthRepository
import app.ride.UserRepository
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * runSubmitJob as SearchLoadAction launches it (the sign-up's verify): the arguments in its order,
 * and the trailing continuation a compiled lambda takes, unused.
 */
class RunSubmitJob(
    private val repository: AuthRepository,
    private val key: String,
    private val context: Context,
    private val inputState: MutableState<Any>,
    private val name: String,
    private val userRepository: UserRepository,
    private val onDone: () -> Unit,
    private val errorState: MutableState<Any>,
    private val busyState: MutableState<Any>,
    private val resultState: MutableState<Any>,
    private val stateA: MutableState<Any>,
    private val stateB: MutableState<Any>,
    private val stateC: MutableState<Any>,
    private val stateD: MutableState<Any>,
    private val stateE: MutableState<Any>,
    private val stateF: MutableState<Any>,
    private val stateG: MutableState<Any>,
    private val stateH: MutableState<Any>,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = runSubmitJob(
        repository, key, context, inputState, name, userRepository, onDone, errorState, busyState, resultState,
        stateA, stateB, stateC, stateD, stateE, stateF, stateG, stateH,
    )
}
