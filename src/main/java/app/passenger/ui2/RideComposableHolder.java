package app.passenger.ui2;

import androidx.compose.runtime.internal.ComposableLambda;

/**
 * Builds the empty content and back button lambdas once at class load, with fixed keys.
 */
public abstract class RideComposableHolder {
    public static final ComposableLambda composableLambda1;
    public static final ComposableLambda composableLambda2;

    static {
        final ComposeBlock2 emptyContent = ComposeBlock2.EmptyContent;
        composableLambda1 = new ComposableLambda(-1245344524, emptyContent, false);
        final PassengerScreenContent backButton = PassengerScreenContent.backButton;
        composableLambda2 = new ComposableLambda(-291018642, backButton, false);
    }
}
