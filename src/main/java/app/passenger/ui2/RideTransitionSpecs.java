/*
 * Creates two composable blocks once at class initialisation: enterSpec wraps
 * ComposeBlock2.SuspendedContactButton and exitSpec wraps SuspendedLogoutButton, each in a
 * ComposableLambdaImpl under its own fixed key.
 */
package app.passenger.ui2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class RideTransitionSpecs {
    public static final ComposableLambda enterSpec;
    public static final ComposableLambda exitSpec;

    static {
        Object contactBlock = ComposeBlock2.SuspendedContactButton;
        enterSpec = new ComposableLambdaImpl(1169977366, false, contactBlock);
        Object logoutBlock = ComposeBlock2.SuspendedLogoutButton;
        exitSpec = new ComposableLambdaImpl(1070272681, false, logoutBlock);
    }
}
