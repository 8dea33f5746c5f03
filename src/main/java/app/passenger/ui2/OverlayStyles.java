package app.passenger.ui2;

import androidx.compose.runtime.internal.ComposableLambda;

/**
 * Two composable lambdas built once at class load, each bound to fixed content and its own key.
 */
public abstract class OverlayStyles {

    public static final ComposableLambda supportChatType;

    public static final ComposableLambda supportIcon;

    static {
        PassengerScreenContent passengerScreenContent = PassengerScreenContent.supportChatType;
        supportChatType = new ComposableLambda(1990327940, passengerScreenContent, false);
        PassengerScreenContent passengerScreenContent2 = PassengerScreenContent.supportIcon;
        supportIcon = new ComposableLambda(-55067936, passengerScreenContent2, false);
    }
}
