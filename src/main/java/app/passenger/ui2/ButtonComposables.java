/*
 * Holds shared composable lambdas that are created once, when the class initialises. Each one
 * wraps a content block from ComposeBlock2 or PassengerScreenContent under a fixed integer key,
 * with the boolean argument set to false. Callers reuse these static instances instead of
 * allocating new lambdas on every composition.
 */
package app.passenger.ui2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ButtonComposables {
    public static final ComposableLambda primaryLabel = new ComposableLambdaImpl(-1615542369, false, ComposeBlock2.ItemTermsSection);
    public static final ComposableLambda secondaryLabel = new ComposableLambdaImpl(616156900, false, ComposeBlock2.ItemPrivacySection);
    public static final ComposableLambda tertiaryLabel = new ComposableLambdaImpl(-523957125, false, ComposeBlock2.PromosListTitleItem);
    public static final ComposableLambda iconButton = new ComposableLambdaImpl(1011460735, false, PassengerScreenContent.primaryLargeIcon);
    public static final ComposableLambda confirmLabel = new ComposableLambdaImpl(-1285614090, false, ComposeBlock2.PromosCard);
    public static final ComposableLambda closeLabel = new ComposableLambdaImpl(1797756064, false, ComposeBlock2.PromosEmptyCard);
    public static final ComposableLambda previewLabel = new ComposableLambdaImpl(-1524990161, false, ComposeBlock2.CopyPromoButton);
}
