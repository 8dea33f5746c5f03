/*
 * Wraps ComposeBlock2.EmptyContent and PassengerScreenContent.backButton as static
 * ComposableLambdaImpl instances under fixed integer keys. They are created once at class
 * initialization, with tracking off through the false argument.
 */
package app.passenger.ui2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class RideComposableHolder {
    public static final ComposableLambda composableLambda1;
    public static final ComposableLambda composableLambda2;

    static {
        final Object emptyContent = ComposeBlock2.EmptyContent;
        composableLambda1 = new ComposableLambdaImpl(-1245344524, false, emptyContent);
        final Object backButton = PassengerScreenContent.backButton;
        composableLambda2 = new ComposableLambdaImpl(-291018642, false, backButton);
    }
}
