package wrappers

import android.content.Context

/**
 * The shared instance CacheHolder.getCache makes once, on the application context, with its kind
 * (2 there); nothing reads more of it.
 */
class ListenerRegistrationWrapper(val context: Context, val kind: Int)
