/*
 * Creates, once at class initialization, two static ComposableLambdaImpl instances that wrap
 * PassengerScreenContent.closeIcon and menuIcon under fixed keys with tracking off, so every
 * caller shares the same two objects.
 */
package app.passenger.ui2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class RideComposables {
    public static final ComposableLambda rideLambda1;
    public static final ComposableLambda rideLambda2;

    static {
        final Object closeIcon = PassengerScreenContent.closeIcon;
        rideLambda1 = new ComposableLambdaImpl(-1482488688, false, closeIcon);
        final Object menuIcon = PassengerScreenContent.menuIcon;
        rideLambda2 = new ComposableLambdaImpl(956523705, false, menuIcon);
    }
}
