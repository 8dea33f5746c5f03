package app.passenger.ui2;

/**
 * Composable lambda holders for theme settings, each wrapped with a fixed key that must stay the
 * same.
 */
public abstract class DialogKeys {
    public static final i0.b_2 settingsDoneKey = new i0.b_2(1737509288, ScreenLambdas.settingsDoneButton, false);
    public static final i0.b_2 themeKey = new i0.b_2(2001886390, PassengerScreenContent.themeSetting, false);
    public static final i0.b_2 themeSettingsKey = new i0.b_2(219325541, ScreenLambdas.themeSettingsItem, false);
}
