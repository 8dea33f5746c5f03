package app.passenger.ui2;

import androidx.compose.runtime.internal.ComposableLambda;

/**
 * Wraps the close and menu icon content in composable lambdas built once at class load; the keys
 * must stay stable across builds of the same source.
 */
public abstract class RideComposables {
    public static final ComposableLambda rideLambda1;
    public static final ComposableLambda rideLambda2;

    static {
        final PassengerScreenContent closeIcon = PassengerScreenContent.closeIcon;
        rideLambda1 = new ComposableLambda(-1482488688, closeIcon, false);
        final PassengerScreenContent menuIcon = PassengerScreenContent.menuIcon;
        rideLambda2 = new ComposableLambda(956523705, menuIcon, false);
    }
}
