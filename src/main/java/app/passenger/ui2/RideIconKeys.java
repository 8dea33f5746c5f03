/*
 * Creates five ComposableLambdaImpl singletons once in the static initializer. Each wraps a
 * content block from ScreenContentLambdas or PassengerScreenLambdas under its own fixed integer
 * key, with false as the second argument. They are static finals, so every user shares the same
 * instances.
 */
package app.passenger.ui2;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class RideIconKeys {
    public static final ComposableLambdaImpl headerIconContent;
    public static final ComposableLambdaImpl roundedIconContent;
    public static final ComposableLambdaImpl locationHintFieldContent;
    public static final ComposableLambdaImpl backButtonContent;
    public static final ComposableLambdaImpl cargoWeightTitleContent;

    static {
        // Reading these static fields makes ScreenContentLambdas and PassengerScreenLambdas
        // initialize before this class finishes initializing.
        ScreenContentLambdas headerIconLayout = ScreenContentLambdas.headerIconLayout;
        headerIconContent = new ComposableLambdaImpl(574896796, false, headerIconLayout);
        ScreenContentLambdas roundedIconLayout = ScreenContentLambdas.roundedIconLayout;
        roundedIconContent = new ComposableLambdaImpl(-549826015, false, roundedIconLayout);
        var locationHintFieldFactory = PassengerScreenLambdas.locationHintFieldFactory;
        locationHintFieldContent = new ComposableLambdaImpl(-1389291448, false, locationHintFieldFactory);
        var backButtonFactory = PassengerScreenLambdas.backButtonFactory;
        backButtonContent = new ComposableLambdaImpl(-1490853932, false, backButtonFactory);
        ScreenContentLambdas cargoWeightTitle = ScreenContentLambdas.cargoWeightTitle;
        cargoWeightTitleContent = new ComposableLambdaImpl(-785079571, false, cargoWeightTitle);
    }
}
