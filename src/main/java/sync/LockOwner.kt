package sync

/**
 * kotlinx Mutex's internal lock waiter as ScreenCallbacks kind 2 reads it: the owner it locked with,
 * so a cancelled waiter unlocks with the same owner. The library's own class is internal.
 */
interface LockOwner {
    val owner: Any?
}
