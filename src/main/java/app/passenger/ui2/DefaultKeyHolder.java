/*
 * Keeps one static composable lambda, built once around ScreenContent2's NoGatewaysMessage block
 * under a fixed key.
 */
package app.passenger.ui2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class DefaultKeyHolder {

    public static final ComposableLambda noGatewaysMessage = new ComposableLambdaImpl(1443177940, false, ScreenContent2.NoGatewaysMessage);
}
