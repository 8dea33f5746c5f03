/*
 * Holds shared composable lambdas for the language settings. Each wraps a ScreenLambdas or
 * PassengerScreenContent body in a ComposableLambdaImpl under a fixed numeric key with tracking
 * off, and each is created once when the class loads.
 */
package app.passenger.ui2;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class IconKeys {
    public static final ComposableLambdaImpl doneKey = new ComposableLambdaImpl(1142276866, false, ScreenLambdas.doneTextButton);
    public static final ComposableLambdaImpl languageKey = new ComposableLambdaImpl(-178990192, false, PassengerScreenContent.languageSetting);
    /** The language screen bar's title (ScreenContentLambda4 kind 18): the language setting's text. */
    public static final ComposableLambdaImpl title = languageKey;
    public static final ComposableLambdaImpl languageSettingsKey = new ComposableLambdaImpl(1055284223, false, ScreenLambdas.languageSettingsItem);
}
