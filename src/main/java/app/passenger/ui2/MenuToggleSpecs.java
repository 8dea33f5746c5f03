/*
 * Holds five composable lambdas, each built once at class load from the matching menu row content
 * of ScreenContent2, with its own fixed key and false as the second argument.
 */
package app.passenger.ui2;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class MenuToggleSpecs {
    public static final ComposableLambdaImpl firstSpec;
    public static final ComposableLambdaImpl secondSpec;
    public static final ComposableLambdaImpl thirdSpec;
    public static final ComposableLambdaImpl fourthSpec;
    public static final ComposableLambdaImpl fifthSpec;

    static {
        ScreenContent2 firstContent = ScreenContent2.menuFirstRow;
        firstSpec = new ComposableLambdaImpl(-479596136, false, firstContent);
        ScreenContent2 secondContent = ScreenContent2.menuSecondRow;
        secondSpec = new ComposableLambdaImpl(1877490848, false, secondContent);
        ScreenContent2 thirdContent = ScreenContent2.menuThirdRow;
        thirdSpec = new ComposableLambdaImpl(1095830439, false, thirdContent);
        ScreenContent2 fourthContent = ScreenContent2.menuFourthRow;
        fourthSpec = new ComposableLambdaImpl(1993083022, false, fourthContent);
        ScreenContent2 fifthContent = ScreenContent2.menuFifthRow;
        fifthSpec = new ComposableLambdaImpl(-1182005621, false, fifthContent);
    }
}
