package app.passenger.ui2;

import androidx.compose.runtime.internal.ComposableLambda;

/**
 * Shared label lambdas; each id is a fixed group key, and changing it resets the remembered state
 * for that group.
 */
public abstract class ButtonComposables {
    public static final ComposableLambda primaryLabel = new ComposableLambda(-1615542369, ComposeBlock2.ItemTermsSection, false);
    public static final ComposableLambda secondaryLabel = new ComposableLambda(616156900, ComposeBlock2.ItemPrivacySection, false);
    public static final ComposableLambda tertiaryLabel = new ComposableLambda(-523957125, ComposeBlock2.PromosListTitleItem, false);
    public static final ComposableLambda iconButton = new ComposableLambda(1011460735, PassengerScreenContent.primaryLargeIcon, false);
    public static final ComposableLambda confirmLabel = new ComposableLambda(-1285614090, ComposeBlock2.PromosCard, false);
    public static final ComposableLambda closeLabel = new ComposableLambda(1797756064, ComposeBlock2.PromosEmptyCard, false);
    public static final ComposableLambda previewLabel = new ComposableLambda(-1524990161, ComposeBlock2.CopyPromoButton, false);
}
