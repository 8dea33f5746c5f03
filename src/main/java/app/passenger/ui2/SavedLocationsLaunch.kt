/*
 * Effect body that starts loading saved locations in a separate scope so the effect itself returns
 * at once; the loader shares the loading, error and home-address states set here.
 */
package app.passenger.ui2

import androidx.compose.runtime.MutableState
import app.ride.UserRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Effect body: when [verificationId] is set, marks loading, clears the error and starts the loader in [scope]. */
private class SavedLocationsLaunch(
    val verificationId: String?,
    val scope: CoroutineScope,
    val loading: MutableState<Boolean>,
    val error: MutableState<String?>,
    val userRepository: UserRepository,
    val homeAddress: MutableState<String>
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(effectScope: CoroutineScope): Unit {
        // With a null id nothing changes: loading and error keep their previous values.
        if (verificationId != null) {
            loading.value = true
            error.value = null
            // Launched in the supplied scope, not effectScope, so cancelling effectScope does not
            // cancel the load.
            scope.launch {
                SavedLocationsLoader(
                    userRepository = userRepository,
                    homeAddress = homeAddress,
                    error = error,
                    loading = loading,
                    verificationId = verificationId
                )()
            }
        }
        return Unit
    }
}
