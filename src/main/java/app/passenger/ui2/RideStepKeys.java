package app.passenger.ui2;

import app.runtime.internal.ComposableBlock;

/**
 * Shared composable blocks for the drop and pickup steps, built once per class load.
 */
public abstract class RideStepKeys {
    public static final ComposableBlock dropKey = new ComposableBlock(2082979429, PassengerScreenLambdas.inviteStepsCardFactory, false);
    public static final ComposableBlock pickupKey = new ComposableBlock(1390967465, PassengerScreenLambdas.inviteCopyButtonFactory, false);
}
