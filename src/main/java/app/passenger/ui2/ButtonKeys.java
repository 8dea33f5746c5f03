/*
 * Keeps two composable lambdas as static singletons, each wrapping a ComposeScreenLambda block
 * under its own fixed integer key.
 */
package app.passenger.ui2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ButtonKeys {

    public static final ComposableLambda mapSection = new ComposableLambdaImpl(1361136581, false, ComposeScreenLambda.mapSectionItem);
    public static final ComposableLambda tuktukNotesHint = new ComposableLambdaImpl(-669633609, false, ComposeScreenLambda.tuktukNotesHintItem);
}
