package app.passenger.ui2;

import androidx.compose.runtime.internal.ComposableLambda;

/**
 * Holds one shared lambda instance built from the empty-messages factory.
 */
public abstract class RideComposables3 {
    public static final ComposableLambda lambda = new ComposableLambda(1906979004, PassengerScreenLambdas.emptyMessagesContentFactory, false);
}
