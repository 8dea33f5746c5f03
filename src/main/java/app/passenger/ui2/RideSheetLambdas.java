package app.passenger.ui2;

/**
 * Holder class for extracted lambda compositions.
 */
public abstract class RideSheetLambdas {

    public static final i0.b_2 sheetLambda1 = new i0.b_2(370495643, ScreenContentLambda7.aioIconButton, false);
    public static final i0.b_2 sheetLambda2 = new i0.b_2(-1780987492, ScreenContentLambda7.homeIcon, false);
    public static final i0.b_2 sheetLambda3 = new i0.b_2(-29061404, ScreenContentLambda7.defaultIcon, false);
    public static final i0.b_2 sheetLambda4 = new i0.b_2(1134519781, ScreenContentLambda7.historyIcon, false);
    public static final i0.b_2 sheetLambda5 = new i0.b_2(-1725084763, ScreenContentLambda7.mobileIcon, false);
    public static final i0.b_2 sheetLambda6 = new i0.b_2(-561503578, ScreenContentLambda7.helperIcon, false);
    public static final i0.b_2 sheetLambda7 = new i0.b_2(873859174, ScreenContentLambda7.accountCircleIcon, false);
    public static final i0.b_2 sheetLambda8 = new i0.b_2(2037440359, ScreenContentLambda7.accountCircleOutlinedContent, false);
}
