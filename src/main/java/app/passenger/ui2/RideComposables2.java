package app.passenger.ui2;

import androidx.compose.runtime.internal.ComposableLambda;

/**
 * Button content lambdas, each keyed by a fixed group id and not tracked.
 */
public abstract class RideComposables2 {
    public static final ComposableLambda backButtonContent = new ComposableLambda(1990835394, ComposeBlock2.PrivacyPolicyContent, false);
    public static final ComposableLambda nextButtonContent = new ComposableLambda(-736803363, ComposeBlock2.TermsContent, false);
}
