package app.net

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Suspends until this lifecycle reaches the STARTED state.
 * Returns immediately if already STARTED. Removes the observer again once the wait ends.
 */
suspend fun Lifecycle.awaitStarted() {
    if (currentState.isAtLeast(Lifecycle.State.STARTED)) return

    // Held outside the suspend block so the finally can remove it whether the wait resumes
    // normally or is cancelled.
    var observer: LifecycleObserver? = null
    try {
        suspendCancellableCoroutine<Unit> { continuation ->
            val newObserver = StartedObserver(continuation)
            observer = newObserver
            addObserver(newObserver)
        }
    } finally {
        // Null only when the block never ran far enough to register an observer.
        observer?.let { removeObserver(it) }
    }
}
