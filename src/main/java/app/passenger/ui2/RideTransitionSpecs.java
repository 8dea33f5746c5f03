package app.passenger.ui2;

import androidx.compose.runtime.internal.ComposableLambda;

/**
 * Holds two shared composable lambdas built once, when the class is first loaded.
 */
public abstract class RideTransitionSpecs {
    public static final ComposableLambda enterSpec;
    public static final ComposableLambda exitSpec;

    static {
        ComposeBlock2 contactBlock = ComposeBlock2.SuspendedContactButton;
        // The final false argument is passed the same way for both lambdas.
        enterSpec = new ComposableLambda(1169977366, contactBlock, false);
        ComposeBlock2 logoutBlock = ComposeBlock2.SuspendedLogoutButton;
        exitSpec = new ComposableLambda(1070272681, logoutBlock, false);
    }
}
