/*
 * Five ComposableLambdaImpl singletons, each created once at class initialization with a fixed
 * key. One wraps ScreenContent2.PaymentMethodRow, two wrap the PassengerScreenLambdas cancel
 * factories, and two wrap blocks returned by WalletListPiecesKt getters. Reading any field
 * initializes all five.
 */
package app.passenger.ui2;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class PopupComposables {
    public static final ComposableLambdaImpl cancelButtonLambda;
    public static final ComposableLambdaImpl cancelDialogLambda;
    public static final ComposableLambdaImpl paymentMethodLambda;
    /** SearchSheetComposable's bar title and button label (WalletListPieces.kt). */
    public static final ComposableLambdaImpl popupTitle;
    public static final ComposableLambdaImpl popupAction;

    static {
        paymentMethodLambda = new ComposableLambdaImpl(-607449135, false, ScreenContent2.PaymentMethodRow);
        cancelButtonLambda = new ComposableLambdaImpl(-166640334, false, PassengerScreenLambdas.cancelButtonFactory);
        cancelDialogLambda = new ComposableLambdaImpl(-1148412719, false, PassengerScreenLambdas.cancelDialogButtonFactory);
        popupTitle = new ComposableLambdaImpl(-1329474526, false, WalletListPiecesKt.getValvovikPopupTitle());
        popupAction = new ComposableLambdaImpl(1409118871, false, WalletListPiecesKt.getValvovikPopupAction());
    }
}
