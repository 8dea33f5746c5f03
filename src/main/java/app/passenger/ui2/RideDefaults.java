/*
 * Builds one ComposableLambdaImpl at class initialization from
 * PassengerScreenLambdas.doneTextButtonFactory, under a fixed integer key.
 */
package app.passenger.ui2;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class RideDefaults {
    public static final ComposableLambdaImpl doneTextButton;

    static {
        Object doneTextButtonFactory = PassengerScreenLambdas.doneTextButtonFactory;
        doneTextButton = new ComposableLambdaImpl(415387170, false, doneTextButtonFactory);
    }
}
