package app.passenger.ui2;

import kotlin.jvm.internal.Intrinsics;

/**
 * The argument check a navigation destination's content runs first (NavComposable): the
 * destination's scope and back stack entry are never null.
 */
public final class MomentKeeper {
    private MomentKeeper() {
    }

    public static void checkComposableArgs(Number changed, Object scope, String scopeName, Object entry, String entryName) {
        Intrinsics.checkNotNullParameter(scope, scopeName);
        Intrinsics.checkNotNullParameter(entry, entryName);
    }
}
