/*
 * Holds one process-wide ListenerRegistrationWrapper in a public field, created on the first
 * getCache call and returned by later ones.
 */
package app.storage;

import android.content.Context;

import wrappers.ListenerRegistrationWrapper;

public final class CacheHolder {
    public static final CacheHolder INSTANCE = new CacheHolder();
    public ListenerRegistrationWrapper cache = null;

    // Lazily creates the shared instance, preferring the application context.
    public static ListenerRegistrationWrapper getCache(Context context) {
        ListenerRegistrationWrapper c;
        synchronized (INSTANCE) {
            if (INSTANCE.cache == null) {
                Context appCtx = context.getApplicationContext();
                if (appCtx == null) appCtx = context;
                INSTANCE.cache = new ListenerRegistrationWrapper(appCtx, 2);
            }
            // Reading the field inside the lock means a caller never sees it half-set by another
            // thread.
            c = INSTANCE.cache;
        }
        return c;
    }
}
