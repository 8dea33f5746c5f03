/*
 * Wraps three existing content lambdas as keyed Compose lambdas when the class loads. Later reads
 * receive the same shared instances.
 */
package app.passenger.ui2;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

/**
 * Three static ComposableLambdaImpl wrappers built once at class load. Each integer key must remain distinct.
 */
public abstract class DialogComposables {
    public static final ComposableLambdaImpl primaryLambda;
    public static final ComposableLambdaImpl secondaryLambda;
    public static final ComposableLambdaImpl tertiaryLambda;

    static {
        ScreenLambdas sosChatCard = ScreenLambdas.sosChatCard;
        primaryLambda = new ComposableLambdaImpl(-1040997889, false, sosChatCard);
        // This source is typed Object, unlike the other two. The constructor accepts it because
        // its third parameter is not narrowed to ScreenLambdas.
        Object sosChatPlaceholder = PassengerScreenContent.sosChatPlaceholder;
        secondaryLambda = new ComposableLambdaImpl(-1066273805, false, sosChatPlaceholder);
        ScreenLambdas sosIconButton = ScreenLambdas.sosIconButton;
        tertiaryLambda = new ComposableLambdaImpl(-1411848099, false, sosIconButton);
    }
}
