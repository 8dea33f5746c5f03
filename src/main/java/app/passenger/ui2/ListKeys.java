package app.passenger.ui2;

import androidx.compose.runtime.internal.ComposableLambda;

/**
 * Holds two ComposeScreenLambda items with fixed keys.
 */
public abstract class ListKeys {

    public static final ComposableLambda amountText = new ComposableLambda(-1151428867, ComposeScreenLambda.amountTextItem, false);
    public static final ComposableLambda defaultIcon = new ComposableLambda(-260817169, ComposeScreenLambda.defaultIconItem, false);
}
