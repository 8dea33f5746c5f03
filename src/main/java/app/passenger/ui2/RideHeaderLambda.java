package app.passenger.ui2;

/**
 * Holder class for an extracted lambda composition.
 */
public abstract class RideHeaderLambda {

    public static final i0.b_2 headerLambda = new i0.b_2(-1663395213, ScreenContentLambda7.closeButtonDialog, false);
}
