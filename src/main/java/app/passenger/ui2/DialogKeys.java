/*
 * Holds shared composable lambdas for the settings screens. Each wraps a ScreenLambdas or
 * PassengerScreenContent body in a ComposableLambdaImpl under a fixed numeric key with tracking
 * off, and each is created once when the class loads.
 */
package app.passenger.ui2;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class DialogKeys {
    public static final ComposableLambdaImpl settingsDoneKey = new ComposableLambdaImpl(1737509288, false, ScreenLambdas.settingsDoneButton);
    public static final ComposableLambdaImpl themeKey = new ComposableLambdaImpl(2001886390, false, PassengerScreenContent.themeSetting);
    /** The theme screen bar's title (ScreenContentLambda4 kind 19): the theme setting's text. */
    public static final ComposableLambdaImpl title = themeKey;
    public static final ComposableLambdaImpl themeSettingsKey = new ComposableLambdaImpl(219325541, false, ScreenLambdas.themeSettingsItem);
}
