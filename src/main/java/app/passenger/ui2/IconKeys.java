package app.passenger.ui2;

/**
 * Composable lambda holders for language settings, each wrapped with a fixed key that must not
 * change.
 */
public abstract class IconKeys {
    public static final i0.b_2 doneKey = new i0.b_2(1142276866, ScreenLambdas.doneTextButton, false);
    public static final i0.b_2 languageKey = new i0.b_2(-178990192, PassengerScreenContent.languageSetting, false);
    public static final i0.b_2 languageSettingsKey = new i0.b_2(1055284223, ScreenLambdas.languageSettingsItem, false);
}
