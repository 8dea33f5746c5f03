package app.passenger.ui2;

import androidx.compose.runtime.internal.ComposableLambda;

/**
 * Static holder for two ComposeScreenLambda items, each bound to a fixed key.
 */
public abstract class ButtonKeys {

    public static final ComposableLambda mapSection = new ComposableLambda(1361136581, ComposeScreenLambda.mapSectionItem, false);
    public static final ComposableLambda tuktukNotesHint = new ComposableLambda(-669633609, ComposeScreenLambda.tuktukNotesHintItem, false);
}
