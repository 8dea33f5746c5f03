/*
 * Holds five shared ComposableLambda instances, each created once at class initialization with a
 * fixed key and tracking turned off. They wrap blocks from ComposeBlock2 and ScreenContentLambda7:
 * the cancel and OK text buttons, an ad block item, and a coming-soon title and message.
 */
package app.passenger.ui2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ProfileDestinations {
    public static final ComposableLambda cancelButtonLambda = new ComposableLambdaImpl(2051230765, false, ComposeBlock2.CancelTextButton);
    public static final ComposableLambda itemAdBlockLambda = new ComposableLambdaImpl(-465484148, false, ComposeBlock2.ItemAdBlock);
    public static final ComposableLambda okButtonLambda = new ComposableLambdaImpl(-575129761, false, ComposeBlock2.OkTextButton);
    public static final ComposableLambda comingSoonTitleLambda = new ComposableLambdaImpl(1358864742, false, ScreenContentLambda7.aioComingSoonTitle);
    public static final ComposableLambda comingSoonMessageLambda = new ComposableLambdaImpl(1280874471, false, ScreenContentLambda7.aioComingSoonMessage);
}
