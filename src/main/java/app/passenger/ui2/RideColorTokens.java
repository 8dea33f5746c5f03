package app.passenger.ui2;

import androidx.compose.runtime.internal.ComposableLambda;

/**
 * Holds five shared composable lambdas built once, when the class is first loaded; the field names
 * do not describe the content each wraps.
 */
public abstract class RideColorTokens {
    public static final ComposableLambda titleStyle;
    public static final ComposableLambda bodyStyle;
    public static final ComposableLambda captionStyle;
    public static final ComposableLambda buttonStyle;
    public static final ComposableLambda hintStyle;

    static {
        PassengerScreenContent emptyTextContent = PassengerScreenContent.paymentMethodsEmptyText;
        // The final false argument is passed the same way for all five lambdas.
        titleStyle = new ComposableLambda(-1898086865, emptyTextContent, false);
        ComposeBlock2 spacerBlock = ComposeBlock2.ItemSpacer8;
        bodyStyle = new ComposableLambda(-1823625671, spacerBlock, false);
        PassengerScreenContent addRowContent = PassengerScreenContent.paymentMethodsAddRow;
        captionStyle = new ComposableLambda(-136521736, addRowContent, false);
        ComposeBlock2 setDefaultBlock = ComposeBlock2.SetDefaultButton;
        buttonStyle = new ComposableLambda(1956422766, setDefaultBlock, false);
        ComposeBlock2 removeBlock = ComposeBlock2.RemoveButton;
        hintStyle = new ComposableLambda(1966608274, removeBlock, false);
    }
}
