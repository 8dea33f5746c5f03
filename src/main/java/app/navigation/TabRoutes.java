/*
 * Provides six route name strings as a read-only set, built once when the class loads.
 */
package app.navigation;

import kotlin.collections.SetsKt;

import java.util.Set;

public abstract class TabRoutes {
    public static final Set tabNames = SetsKt.setOf(new String[]{"home", "history", "wallet", "profile", "aio", "intercity"});
}
