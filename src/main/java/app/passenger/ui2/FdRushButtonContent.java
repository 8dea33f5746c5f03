package app.passenger.ui2;

import app.runtime.internal.ComposableBlock;

/**
 * Shared composable block for the rush button content, built once.
 */
public abstract class FdRushButtonContent {
    public static final ComposableBlock content = new ComposableBlock(-1740436821, PassengerScreenLambdas.fdRushButtonFactory, false);
}
