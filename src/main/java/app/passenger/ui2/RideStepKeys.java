/*
 * Holds two shared composable lambdas with fixed keys: dropKey wraps inviteStepsCardFactory and
 * pickupKey wraps inviteCopyButtonFactory, both from PassengerScreenLambdas.
 */
package app.passenger.ui2;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class RideStepKeys {
    public static final ComposableLambdaImpl dropKey = new ComposableLambdaImpl(2082979429, false, PassengerScreenLambdas.inviteStepsCardFactory);
    public static final ComposableLambdaImpl pickupKey = new ComposableLambdaImpl(1390967465, false, PassengerScreenLambdas.inviteCopyButtonFactory);
}
