package app.passenger.ui2;

/**
 * Holders for shared content lambdas, each built once at class load.
 */
public abstract class RideIconKeys {
    public static final i0.b_2 headerIconContent;
    public static final i0.b_2 roundedIconContent;
    public static final i0.b_2 locationHintFieldContent;
    public static final i0.b_2 backButtonContent;
    public static final i0.b_2 cargoWeightTitleContent;

    static {
        ScreenContentLambdas headerIconLayout = ScreenContentLambdas.headerIconLayout;
        // Each integer is a fixed key paired with its lambda. Keep the keys distinct, and
        // unchanged while the lambdas stay the same.
        headerIconContent = new i0.b_2(574896796, headerIconLayout, false);
        ScreenContentLambdas roundedIconLayout = ScreenContentLambdas.roundedIconLayout;
        roundedIconContent = new i0.b_2(-549826015, roundedIconLayout, false);
        PassengerScreenLambdas locationHintFieldFactory = PassengerScreenLambdas.locationHintFieldFactory;
        locationHintFieldContent = new i0.b_2(-1389291448, locationHintFieldFactory, false);
        PassengerScreenLambdas backButtonFactory = PassengerScreenLambdas.backButtonFactory;
        backButtonContent = new i0.b_2(-1490853932, backButtonFactory, false);
        ScreenContentLambdas cargoWeightTitle = ScreenContentLambdas.cargoWeightTitle;
        cargoWeightTitleContent = new i0.b_2(-785079571, cargoWeightTitle, false);
    }
}
