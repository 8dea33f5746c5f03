package app.passenger.ui2;

import androidx.compose.runtime.internal.ComposableLambda;

public abstract class SupportDestinations {
    /**
     * Content lambda for the cancel button shown when no driver is found, under a fixed key.
     */
    public static final ComposableLambda noDriverCancelButtonContent = new ComposableLambda(-257337548, ComposeBlock2.NoDriverCancelButton, false);
}
