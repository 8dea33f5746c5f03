/*
 * Creates two composable blocks once at class initialisation: enterSpec wraps
 * ComposeBlock2.BackTextButton and exitSpec wraps ComposeBlock2.CloseTextButton, each in a
 * ComposableLambdaImpl with its own fixed key.
 */
package app.passenger.ui2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class RideTextSpecs {
    public static final ComposableLambda enterSpec;
    public static final ComposableLambda exitSpec;

    static {
        Object backBlock = ComposeBlock2.BackTextButton;
        enterSpec = new ComposableLambdaImpl(-1737364176, false, backBlock);
        Object closeBlock = ComposeBlock2.CloseTextButton;
        exitSpec = new ComposableLambdaImpl(-1587890983, false, closeBlock);
    }
}
