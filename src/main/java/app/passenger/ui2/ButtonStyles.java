/*
 * Builds four shared composable content lambdas once, in the static initializer: each wraps one
 * StyleLambdas constant in a ComposableLambdaImpl with its own fixed key and false as the tracked
 * flag.
 */
package app.passenger.ui2;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ButtonStyles {

    /**
     * Final and set only in the static block, so every caller gets the same instance.
     */
    public static final ComposableLambdaImpl primaryContent;

    public static final ComposableLambdaImpl secondaryContent;

    public static final ComposableLambdaImpl tertiaryContent;

    public static final ComposableLambdaImpl accentContent;

    static {
        StyleLambdas primary = StyleLambdas.PRIMARY;
        primaryContent = new ComposableLambdaImpl(-83936663, false, primary);
        StyleLambdas secondary = StyleLambdas.SECONDARY;
        secondaryContent = new ComposableLambdaImpl(-132736238, false, secondary);
        StyleLambdas tertiary = StyleLambdas.TERTIARY;
        tertiaryContent = new ComposableLambdaImpl(907465701, false, tertiary);
        StyleLambdas accent = StyleLambdas.ACCENT;
        accentContent = new ComposableLambdaImpl(-268763535, false, accent);
    }
}
