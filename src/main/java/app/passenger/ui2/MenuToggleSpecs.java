package app.passenger.ui2;

/**
 * Five shared row specs, each built once when the class loads.
 */
public abstract class MenuToggleSpecs {
    public static final i0.b_2 firstSpec;
    public static final i0.b_2 secondSpec;
    public static final i0.b_2 thirdSpec;
    public static final i0.b_2 fourthSpec;
    public static final i0.b_2 fifthSpec;

    static {
        // Each spec pairs a fixed integer key with the content for one menu row.
        ScreenContent2 firstContent = ScreenContent2.menuFirstRow;
        firstSpec = new i0.b_2(-479596136, firstContent, false);
        ScreenContent2 secondContent = ScreenContent2.menuSecondRow;
        secondSpec = new i0.b_2(1877490848, secondContent, false);
        ScreenContent2 thirdContent = ScreenContent2.menuThirdRow;
        thirdSpec = new i0.b_2(1095830439, thirdContent, false);
        ScreenContent2 fourthContent = ScreenContent2.menuFourthRow;
        fourthSpec = new i0.b_2(1993083022, fourthContent, false);
        ScreenContent2 fifthContent = ScreenContent2.menuFifthRow;
        fifthSpec = new i0.b_2(-1182005621, fifthContent, false);
    }
}
