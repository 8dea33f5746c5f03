package app.passenger.ui2;

/**
 * Five shared row specs; the first three use screen content and the last two use shift screen
 * content.
 */
public abstract class ShiftToggleSpecs {
    public static final i0.b_2 firstSpec;
    public static final i0.b_2 secondSpec;
    public static final i0.b_2 thirdSpec;
    public static final i0.b_2 fourthSpec;
    public static final i0.b_2 fifthSpec;

    static {
        ScreenContent2 firstContent = ScreenContent2.shiftFirstRow;
        firstSpec = new i0.b_2(1107199477, firstContent, false);
        ScreenContent2 secondContent = ScreenContent2.shiftSecondRow;
        secondSpec = new i0.b_2(-968946026, secondContent, false);
        ScreenContent2 thirdContent = ScreenContent2.shiftThirdRow;
        thirdSpec = new i0.b_2(-304025472, thirdContent, false);
        // From here the content comes from a different type than for the first three rows.
        ShiftScreenContent fourthContent = ShiftScreenContent.fourthRow;
        fourthSpec = new i0.b_2(-1669660215, fourthContent, false);
        ShiftScreenContent fifthContent = ShiftScreenContent.fifthRow;
        fifthSpec = new i0.b_2(2114294922, fifthContent, false);
    }
}
