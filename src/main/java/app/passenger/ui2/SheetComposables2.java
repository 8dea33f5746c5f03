package app.passenger.ui2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

/**
 * Holds one shared lambda instance built from the submit-success message factory.
 */
public abstract class SheetComposables2 {
    public static final ComposableLambda lambda = new ComposableLambdaImpl(2106268443, false, PassengerScreenLambdas.submitSuccessMessageFactory);
}
