package app.passenger.ui2;

import androidx.compose.runtime.internal.ComposableLambda;

public abstract class LambdaConstants {
    public static final ComposableLambda notificationContent = new ComposableLambda(-673580192, ScreenLambdas.notificationContent, false);
    public static final ComposableLambda emptyHistoryItem = new ComposableLambda(2017393431, ScreenLambdas.emptyHistoryItem, false);
    public static final ComposableLambda trackButton = new ComposableLambda(-707292040, ScreenLambdas.trackButton, false);
    public static final ComposableLambda requestAgainButton = new ComposableLambda(-1684324176, ScreenLambdas.requestAgainButton, false);
    public static final ComposableLambda reverseRideButton = new ComposableLambda(-1540428199, ScreenLambdas.reverseRideButton, false);
}
