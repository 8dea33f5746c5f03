package app.passenger.ui2;

/**
 * Composable lambdas held once for the whole process, so each recomposition reuses the same
 * instance instead of allocating a new one.
 */
public abstract class ComposableCache {
    public static final i0.b_2 bannerContent;
    public static final i0.b_2 cardContent;
    public static final i0.b_2 chipContent;
    public static final i0.b_2 dialogContent;
    public static final i0.b_2 footerContent;
    public static final i0.b_2 headerContent;
    public static final i0.b_2 sheetContent;

    static {
        // The integer is the lambda's fixed key; the false flag marks it as not tracked for
        // changes.
        dialogContent = new i0.b_2(1043165768, ScreenContent2.ChatAttachmentRow, false);
        sheetContent = new i0.b_2(366089304, ScreenContent2.IconTitleRow, false);
        bannerContent = new i0.b_2(1038449549, ScreenContent2.ChatFooter, false);
        headerContent = new i0.b_2(-57878892, ScreenContent2.AirportSearchRow, false);
        footerContent = new i0.b_2(1405759125, ScreenContent2.LocationIconRow, false);
        cardContent = new i0.b_2(-500825978, ScreenContent2.ChatStatusRow, false);
        chipContent = new i0.b_2(-1531940539, ScreenContent2.IconRowContent, false);
    }
}
