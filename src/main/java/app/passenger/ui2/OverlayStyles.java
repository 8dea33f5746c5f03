/*
 * Builds two composable lambdas once, when the class loads, each wrapping a PassengerScreenContent
 * singleton under a fixed integer key.
 */
package app.passenger.ui2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class OverlayStyles {

    public static final ComposableLambda supportChatType;

    public static final ComposableLambda supportIcon;

    static {
        Object passengerScreenContent = PassengerScreenContent.supportChatType;
        // The first argument is this lambda's fixed key, and false turns tracking of the block
        // off.
        supportChatType = new ComposableLambdaImpl(1990327940, false, passengerScreenContent);
        Object passengerScreenContent2 = PassengerScreenContent.supportIcon;
        supportIcon = new ComposableLambdaImpl(-55067936, false, passengerScreenContent2);
    }
}
