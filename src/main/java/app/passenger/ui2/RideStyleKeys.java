/*
 * Holds seven composable lambdas, each wrapping a content function from PassengerScreenContent or
 * ComposeBlock2 in a ComposableLambdaImpl.
 */
package app.passenger.ui2;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class RideStyleKeys {
    /**
     * These fields are static final, so each wrapper is built once during class initialization and
     * shared by every caller. Reading PassengerScreenContent and ComposeBlock2 fields here
     * initializes those classes first.
     */
    public static final ComposableLambdaImpl titleStyle = new ComposableLambdaImpl(35247541, false, PassengerScreenContent.titleStyleContent);
    public static final ComposableLambdaImpl subtitleStyle = new ComposableLambdaImpl(-13203056, false, PassengerScreenContent.subtitleStyleContent);
    public static final ComposableLambdaImpl bodyStyle = new ComposableLambdaImpl(109726166, false, ComposeBlock2.bodyStyleContent);
    public static final ComposableLambdaImpl captionStyle = new ComposableLambdaImpl(-1938472261, false, ComposeBlock2.captionStyleContent);
    public static final ComposableLambdaImpl labelStyle = new ComposableLambdaImpl(-1938636355, false, ComposeBlock2.labelStyleContent);
    public static final ComposableLambdaImpl buttonStyle = new ComposableLambdaImpl(1293050378, false, ComposeBlock2.buttonStyleContent);
    public static final ComposableLambdaImpl hintStyle = new ComposableLambdaImpl(-1072290333, false, PassengerScreenContent.hintStyleContent);
}
