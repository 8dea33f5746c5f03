/*
 * Holds ten composable blocks as static ComposableLambda instances. Each is built once, when the
 * class is initialized, and then shared by every caller. Each wraps a block from
 * ScreenContentLambda7, PassengerScreenLambdas or ComposeBlock2, with its own fixed integer key
 * and the tracked flag set to false.
 */
package app.passenger.ui2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class NavDestinations {
    /**
     * The field names do not name the wrapped blocks; for example, homeDestination wraps
     * accountTitle. Go by the third argument.
     */
    public static final ComposableLambda homeDestination = new ComposableLambdaImpl(-1072197670, false, ScreenContentLambda7.accountTitle);
    public static final ComposableLambda searchDestination = new ComposableLambdaImpl(168383135, false, PassengerScreenLambdas.loadingItemFactory);
    public static final ComposableLambda tripDestination = new ComposableLambdaImpl(1477620476, false, PassengerScreenLambdas.helpCardFactory);
    public static final ComposableLambda historyDestination = new ComposableLambdaImpl(-2041099266, false, PassengerScreenLambdas.preferencesHeaderFactory);
    public static final ComposableLambda profileDestination = new ComposableLambdaImpl(-1264851712, false, PassengerScreenLambdas.supportHeaderFactory);
    /**
     * walletDestination and supportDestination are the two entries that take their blocks from
     * ComposeBlock2.
     */
    public static final ComposableLambda walletDestination = new ComposableLambdaImpl(2047003267, false, ComposeBlock2.ItemDefault);
    public static final ComposableLambda supportDestination = new ComposableLambdaImpl(-841624387, false, ComposeBlock2.ItemSpacer28);
    public static final ComposableLambda promoDestination = new ComposableLambdaImpl(-714446865, false, ScreenContentLambda7.logoutConfirmTitle);
    public static final ComposableLambda inboxDestination = new ComposableLambdaImpl(2132513584, false, ScreenContentLambda7.logoutConfirmMessage);
    public static final ComposableLambda settingsDestination = new ComposableLambdaImpl(1025669480, false, ScreenContentLambda7.logoutRow);
}
