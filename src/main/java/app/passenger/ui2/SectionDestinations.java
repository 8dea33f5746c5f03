/*
 * Holds one shared ComposableLambda that wraps ScreenContentLambda7.sectionContent and is created
 * once at class initialization.
 */
package app.passenger.ui2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class SectionDestinations {
    public static final ComposableLambda sectionContentLambda = new ComposableLambdaImpl(-217365588, false, ScreenContentLambda7.sectionContent);
}
