package app.passenger.ui2;

import androidx.compose.runtime.internal.ComposableLambda;

public abstract class SectionDestinations {
    /**
     * A single section content lambda under a fixed key.
     */
    public static final ComposableLambda sectionContentLambda = new ComposableLambda(-217365588, ScreenContentLambda7.sectionContent, false);
}
