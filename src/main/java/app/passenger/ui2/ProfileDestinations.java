package app.passenger.ui2;

import androidx.compose.runtime.internal.ComposableLambda;

public abstract class ProfileDestinations {
    /**
     * Fixed-key lambdas for dialog buttons, an ad item, and the coming soon text. Keep the keys
     * unique and unchanged.
     */
    public static final ComposableLambda cancelButtonLambda = new ComposableLambda(2051230765, ComposeBlock2.CancelTextButton, false);
    public static final ComposableLambda itemAdBlockLambda = new ComposableLambda(-465484148, ComposeBlock2.ItemAdBlock, false);
    public static final ComposableLambda okButtonLambda = new ComposableLambda(-575129761, ComposeBlock2.OkTextButton, false);
    public static final ComposableLambda comingSoonTitleLambda = new ComposableLambda(1358864742, ScreenContentLambda7.aioComingSoonTitle, false);
    public static final ComposableLambda comingSoonMessageLambda = new ComposableLambda(1280874471, ScreenContentLambda7.aioComingSoonMessage, false);
}
