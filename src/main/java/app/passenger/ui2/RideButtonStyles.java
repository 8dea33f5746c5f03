/*
 * Creates the sosCallButton and sosChatButton composable lambdas once at class load, each wrapping
 * the matching ScreenLambdas singleton under its own fixed key, with tracking off.
 */
package app.passenger.ui2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class RideButtonStyles {

    public static final ComposableLambda sosCallButton;

    public static final ComposableLambda sosChatButton;

    static {
        ScreenLambdas screenLambdas = ScreenLambdas.sosCallButton;
        sosCallButton = new ComposableLambdaImpl(-893943451, false, screenLambdas);
        ScreenLambdas screenLambdas2 = ScreenLambdas.sosChatButton;
        sosChatButton = new ComposableLambdaImpl(-1871136818, false, screenLambdas2);
    }
}
