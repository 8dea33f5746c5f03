package A;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.compose.ComposeNavigator;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * R8-merged lambda; variant 20, the only one called, is navigation-compose's NavHost body for one
 * back stack entry: it draws the entry's composable destination in the animated content scope
 * (the destination's content is internal to Kotlin callers outside navigation-compose).
 */
public final class Q_2 implements Function2<Composer, Integer, Unit> {
    private final int variant;
    private final NavBackStackEntry entry;
    private final AnimatedContentScope scope;

    public Q_2(int variant, NavBackStackEntry entry, AnimatedContentScope scope) {
        this.variant = variant;
        this.entry = entry;
        this.scope = scope;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ((ComposeNavigator.Destination) entry.getDestination()).getContent$navigation_compose().invoke(scope, entry, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
