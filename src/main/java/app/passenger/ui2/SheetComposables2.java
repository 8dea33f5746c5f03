package app.passenger.ui2;

import androidx.compose.runtime.internal.ComposableLambda;

/**
 * Holds one shared lambda instance built from the submit-success message factory.
 */
public abstract class SheetComposables2 {
    public static final ComposableLambda lambda = new ComposableLambda(2106268443, PassengerScreenLambdas.submitSuccessMessageFactory, false);
}
