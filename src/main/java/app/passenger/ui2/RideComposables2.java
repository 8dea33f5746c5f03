/*
 * Holds two static composable lambdas, created once under fixed keys, that wrap the
 * PrivacyPolicyContent and TermsContent blocks.
 */
package app.passenger.ui2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class RideComposables2 {
    public static final ComposableLambda backButtonContent = new ComposableLambdaImpl(1990835394, false, ComposeBlock2.PrivacyPolicyContent);
    public static final ComposableLambda nextButtonContent = new ComposableLambdaImpl(-736803363, false, ComposeBlock2.TermsContent);
}
