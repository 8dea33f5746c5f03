/*
 * Starts submitting a reason. With a non-null reason it marks the submission busy, clears any
 * earlier error, and launches ReasonRequestCoroutine in the given scope, handing it the same
 * states to report back through.
 */
package app.passenger.ui2

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ReasonSubmitCoroutine(
    private val reason: String?,
    private val scope: CoroutineScope,
    private val isSubmitting: MutableState<Boolean>,
    private val submitError: MutableState<String?>,
    private val repository: app.ride.UserRepository,
    private val feedbackRepository: com.seltetix.app.passenger.ui.FeedbackRepository,
    private val successState: MutableState<Any?>,
    private val failureState: MutableState<Any?>
) {
    fun run() {
        // A null reason returns before any state changes, so no request starts and the busy flag
        // keeps its old value.
        val value = reason ?: return
        // Both flags are set synchronously before the launch, so observers see the busy state
        // before the request begins.
        isSubmitting.value = true
        submitError.value = null
        scope.launch {
            ReasonRequestCoroutine(
                repository,
                value,
                feedbackRepository,
                successState,
                failureState,
                submitError,
                isSubmitting
            ).run()
        }
    }
}
