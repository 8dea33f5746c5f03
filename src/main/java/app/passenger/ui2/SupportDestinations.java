/*
 * Holds one shared ComposableLambda, built once at class initialization, that wraps
 * ComposeBlock2.NoDriverCancelButton.
 */
package app.passenger.ui2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class SupportDestinations {
    public static final ComposableLambda noDriverCancelButtonContent = new ComposableLambdaImpl(-257337548, false, ComposeBlock2.NoDriverCancelButton);
}
