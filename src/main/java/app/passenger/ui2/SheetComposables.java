package app.passenger.ui2;

/**
 * Holds static i0.b_2 wrappers built once, each with a fixed integer key and a lambda.
 */
public abstract class SheetComposables {
    public static final i0.b_2 bodyLambda;
    public static final i0.b_2 titleLambda;

    static {
        ScreenLambdas logisticsTrackButton = ScreenLambdas.logisticsTrackButton;
        // The integer key must stay unique and stable per wrapper.
        titleLambda = new i0.b_2(-1137576405, logisticsTrackButton, false);
        ScreenLambdas bookAgainButton = ScreenLambdas.bookAgainButton;
        bodyLambda = new i0.b_2(410528162, bookAgainButton, false);
    }
}
