package app.passenger.ui2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

/**
 * Holds one shared lambda instance built from the empty-messages factory.
 */
public abstract class RideComposables3 {
    public static final ComposableLambda lambda = new ComposableLambdaImpl(1906979004, false, PassengerScreenLambdas.emptyMessagesContentFactory);
}
