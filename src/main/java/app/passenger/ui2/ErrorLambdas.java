/*
 * Holds one shared composable lambda, built once at class load from
 * PassengerScreenContent.backIcon under a fixed key.
 */
package app.passenger.ui2;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ErrorLambdas {
    public static final ComposableLambdaImpl content;

    static {
        Object passengerScreenContent = PassengerScreenContent.backIcon;
        content = new ComposableLambdaImpl(-1985561056, false, passengerScreenContent);
    }
}
