/*
 * Holds three composable lambdas, created once at class load, that wrap the PassengerScreenContent
 * bodies savedLocationsTitleLabel, deleteIcon and savedLocationsEmptyState under fixed keys with
 * tracking off.
 */
package app.passenger.ui2;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ScreenKeys {
    public static final ComposableLambdaImpl keyAccepted = new ComposableLambdaImpl(2128673852, false, PassengerScreenContent.savedLocationsTitleLabel);
    public static final ComposableLambdaImpl keyCompleted = new ComposableLambdaImpl(-310323072, false, PassengerScreenContent.deleteIcon);
    public static final ComposableLambdaImpl keyCreated = new ComposableLambdaImpl(-2029690112, false, PassengerScreenContent.savedLocationsEmptyState);
}
