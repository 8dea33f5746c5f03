package app.passenger.ui2;

/**
 * Holder class for extracted lambda compositions.
 */
public abstract class RideCardLambdas {

    public static final i0.b_2 cardLambda1 = new i0.b_2(-73663722, ScreenContentLambda7.deleteAccountTitle, false);
    public static final i0.b_2 cardLambda2 = new i0.b_2(1097544949, ScreenContentLambda7.deleteAccountDescription, false);
    public static final i0.b_2 cardLambda3 = new i0.b_2(2138752215, ScreenContentLambda7.photoPendingTitle, false);
    public static final i0.b_2 cardLambda4 = new i0.b_2(-985006410, ScreenContentLambda7.photoPendingMessage, false);
}
