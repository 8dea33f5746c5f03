package app.passenger.ui2;

import androidx.compose.runtime.internal.ComposableLambda;

/**
 * Holds one shared ComposableLambda per screen, each keyed by a fixed integer so the composer can
 * identify it across recompositions.
 */
public abstract class NavDestinations {
    /**
     * The integer keys must stay unique and stable, because changing one makes the composer treat
     * the content as new. The false flag is passed unchanged to every entry.
     */
    public static final ComposableLambda homeDestination = new ComposableLambda(-1072197670, ScreenContentLambda7.accountTitle, false);
    public static final ComposableLambda searchDestination = new ComposableLambda(168383135, PassengerScreenLambdas.loadingItemFactory, false);
    public static final ComposableLambda tripDestination = new ComposableLambda(1477620476, PassengerScreenLambdas.helpCardFactory, false);
    public static final ComposableLambda historyDestination = new ComposableLambda(-2041099266, PassengerScreenLambdas.preferencesHeaderFactory, false);
    public static final ComposableLambda profileDestination = new ComposableLambda(-1264851712, PassengerScreenLambdas.supportHeaderFactory, false);
    public static final ComposableLambda walletDestination = new ComposableLambda(2047003267, ComposeBlock2.ItemDefault, false);
    public static final ComposableLambda supportDestination = new ComposableLambda(-841624387, ComposeBlock2.ItemSpacer28, false);
    public static final ComposableLambda promoDestination = new ComposableLambda(-714446865, ScreenContentLambda7.logoutConfirmTitle, false);
    public static final ComposableLambda inboxDestination = new ComposableLambda(2132513584, ScreenContentLambda7.logoutConfirmMessage, false);
    public static final ComposableLambda settingsDestination = new ComposableLambda(1025669480, ScreenContentLambda7.logoutRow, false);
}
