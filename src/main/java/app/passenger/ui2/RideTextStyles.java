/*
 * Holds two composable lambdas, primary and secondary, wrapping content from
 * PassengerScreenContent and ComposeBlock2; each is built once when the class loads.
 */
package app.passenger.ui2;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class RideTextStyles {
    public static final ComposableLambdaImpl primaryStyle = new ComposableLambdaImpl(1614125682, false, PassengerScreenContent.primaryStyleContent);
    public static final ComposableLambdaImpl secondaryStyle = new ComposableLambdaImpl(1019073145, false, ComposeBlock2.secondaryStyleContent);
}
