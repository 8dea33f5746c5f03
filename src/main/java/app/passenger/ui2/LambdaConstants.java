/*
 * Holds five composable lambda wrappers, each created once when the class loads. Each one pairs a
 * fixed integer key with a lambda from ScreenLambdas, so every use shares the same instance
 * instead of building a new one during composition.
 */
package app.passenger.ui2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class LambdaConstants {
    public static final ComposableLambda notificationContent = new ComposableLambdaImpl(-673580192, false, ScreenLambdas.notificationContent);
    public static final ComposableLambda emptyHistoryItem = new ComposableLambdaImpl(2017393431, false, ScreenLambdas.emptyHistoryItem);
    public static final ComposableLambda trackButton = new ComposableLambdaImpl(-707292040, false, ScreenLambdas.trackButton);
    public static final ComposableLambda requestAgainButton = new ComposableLambdaImpl(-1684324176, false, ScreenLambdas.requestAgainButton);
    public static final ComposableLambda reverseRideButton = new ComposableLambdaImpl(-1540428199, false, ScreenLambdas.reverseRideButton);
}
