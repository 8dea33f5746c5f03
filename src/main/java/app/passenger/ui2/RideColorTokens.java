/*
 * Builds five composable content blocks once, when the class initialises. Each static field wraps
 * one content object from PassengerScreenContent or ComposeBlock2 in a ComposableLambdaImpl with
 * its own fixed key and false as the second argument.
 */
package app.passenger.ui2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class RideColorTokens {
    public static final ComposableLambda titleStyle;
    public static final ComposableLambda bodyStyle;
    public static final ComposableLambda captionStyle;
    public static final ComposableLambda buttonStyle;
    public static final ComposableLambda hintStyle;

    static {
        // Each field is paired with exactly one block, for example captionStyle with
        // paymentMethodsAddRow and hintStyle with RemoveButton, so the field name alone does not
        // tell which block it holds.
        Object emptyTextContent = PassengerScreenContent.paymentMethodsEmptyText;
        titleStyle = new ComposableLambdaImpl(-1898086865, false, emptyTextContent);
        Object spacerBlock = ComposeBlock2.ItemSpacer8;
        bodyStyle = new ComposableLambdaImpl(-1823625671, false, spacerBlock);
        Object addRowContent = PassengerScreenContent.paymentMethodsAddRow;
        captionStyle = new ComposableLambdaImpl(-136521736, false, addRowContent);
        Object setDefaultBlock = ComposeBlock2.SetDefaultButton;
        buttonStyle = new ComposableLambdaImpl(1956422766, false, setDefaultBlock);
        Object removeBlock = ComposeBlock2.RemoveButton;
        hintStyle = new ComposableLambdaImpl(1966608274, false, removeBlock);
    }
}
