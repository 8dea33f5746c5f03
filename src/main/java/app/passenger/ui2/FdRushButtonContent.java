/*
 * Holds one shared composable lambda, built once from a fixed key and
 * PassengerScreenLambdas.fdRushButtonFactory.
 */
package app.passenger.ui2;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class FdRushButtonContent {
    public static final ComposableLambdaImpl content = new ComposableLambdaImpl(-1740436821, false, PassengerScreenLambdas.fdRushButtonFactory);
}
