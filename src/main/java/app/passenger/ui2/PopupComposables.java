package app.passenger.ui2;

/**
 * Popup composable lambdas created once and reused across recompositions.
 */
public abstract class PopupComposables {
    public static final i0.b_2 cancelButtonLambda;
    public static final i0.b_2 cancelDialogLambda;
    public static final i0.b_2 paymentMethodLambda;

    static {
        paymentMethodLambda = new i0.b_2(-607449135, ScreenContent2.PaymentMethodRow, false);
        // The two cancel lambdas wrap separate factories; keys must stay distinct.
        cancelButtonLambda = new i0.b_2(-166640334, PassengerScreenLambdas.cancelButtonFactory, false);
        cancelDialogLambda = new i0.b_2(-1148412719, PassengerScreenLambdas.cancelDialogButtonFactory, false);
    }
}
