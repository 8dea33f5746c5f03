/*
 * Keeps one ComposableLambdaImpl wrapping ScreenContentLambda7.accountBalanceContent, created once
 * when the class initializes.
 */
package app.passenger.ui2;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class DefaultLambdaHolder {
    public static final ComposableLambdaImpl composableLambda =
            new ComposableLambdaImpl(-146902776, false, ScreenContentLambda7.accountBalanceContent);
}
