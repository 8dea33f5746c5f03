package app.passenger.ui2;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

/**
 * Holds static ComposableLambdaImpl wrappers built once, each with a fixed integer key and a lambda.
 */
public abstract class SheetComposables {
    public static final ComposableLambdaImpl bodyLambda;
    public static final ComposableLambdaImpl titleLambda;

    static {
        ScreenLambdas logisticsTrackButton = ScreenLambdas.logisticsTrackButton;
        // The integer key must stay unique and stable per wrapper.
        titleLambda = new ComposableLambdaImpl(-1137576405, false, logisticsTrackButton);
        ScreenLambdas bookAgainButton = ScreenLambdas.bookAgainButton;
        bodyLambda = new ComposableLambdaImpl(410528162, false, bookAgainButton);
    }
}
