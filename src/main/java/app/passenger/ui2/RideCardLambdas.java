/*
 * Keeps four composable lambdas as static singletons, each wrapping one ScreenContentLambda7 block
 * under a fixed key with tracking off, so every caller shares the same instance.
 */
package app.passenger.ui2;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

/**
 * Holder class for extracted lambda compositions.
 */
public abstract class RideCardLambdas {

    public static final ComposableLambdaImpl cardLambda1 = new ComposableLambdaImpl(-73663722, false, ScreenContentLambda7.deleteAccountTitle);
    public static final ComposableLambdaImpl cardLambda2 = new ComposableLambdaImpl(1097544949, false, ScreenContentLambda7.deleteAccountDescription);
    public static final ComposableLambdaImpl cardLambda3 = new ComposableLambdaImpl(2138752215, false, ScreenContentLambda7.photoPendingTitle);
    public static final ComposableLambdaImpl cardLambda4 = new ComposableLambdaImpl(-985006410, false, ScreenContentLambda7.photoPendingMessage);
}
