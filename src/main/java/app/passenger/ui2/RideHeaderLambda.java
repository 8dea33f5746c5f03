package app.passenger.ui2;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

/**
 * Holder class for an extracted lambda composition.
 */
public abstract class RideHeaderLambda {

    public static final ComposableLambdaImpl headerLambda = new ComposableLambdaImpl(-1663395213, false, ScreenContentLambda7.closeButtonDialog);
}
