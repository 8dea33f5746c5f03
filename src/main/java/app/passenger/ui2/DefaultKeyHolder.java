package app.passenger.ui2;

import androidx.compose.runtime.internal.ComposableLambda;

/**
 * Holds the single ComposableLambda that shows ScreenContent2.NoGatewaysMessage.
 */
public abstract class DefaultKeyHolder {

    public static final ComposableLambda noGatewaysMessage = new ComposableLambda(1443177940, ScreenContent2.NoGatewaysMessage, false);
}
