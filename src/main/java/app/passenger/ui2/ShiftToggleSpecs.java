/*
 * Holds five composable lambdas built once at class load. The first three wrap shift row content
 * from ScreenContent2, and the last two wrap rows from ShiftScreenContent. Each gets its own fixed
 * key and false as the second argument.
 */
package app.passenger.ui2;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ShiftToggleSpecs {
    public static final ComposableLambdaImpl firstSpec;
    public static final ComposableLambdaImpl secondSpec;
    public static final ComposableLambdaImpl thirdSpec;
    public static final ComposableLambdaImpl fourthSpec;
    public static final ComposableLambdaImpl fifthSpec;

    static {
        ScreenContent2 firstContent = ScreenContent2.shiftFirstRow;
        firstSpec = new ComposableLambdaImpl(1107199477, false, firstContent);
        ScreenContent2 secondContent = ScreenContent2.shiftSecondRow;
        secondSpec = new ComposableLambdaImpl(-968946026, false, secondContent);
        ScreenContent2 thirdContent = ScreenContent2.shiftThirdRow;
        thirdSpec = new ComposableLambdaImpl(-304025472, false, thirdContent);
        ShiftScreenContent fourthContent = ShiftScreenContent.fourthRow;
        fourthSpec = new ComposableLambdaImpl(-1669660215, false, fourthContent);
        ShiftScreenContent fifthContent = ShiftScreenContent.fifthRow;
        fifthSpec = new ComposableLambdaImpl(2114294922, false, fifthContent);
    }
}
