/*
 * Keeps two composable lambdas, the amount text and default icon items from ComposeScreenLambda,
 * as static singletons under fixed keys.
 */
package app.passenger.ui2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ListKeys {

    public static final ComposableLambda amountText = new ComposableLambdaImpl(-1151428867, false, ComposeScreenLambda.amountTextItem);
    public static final ComposableLambda defaultIcon = new ComposableLambdaImpl(-260817169, false, ComposeScreenLambda.defaultIconItem);
}
