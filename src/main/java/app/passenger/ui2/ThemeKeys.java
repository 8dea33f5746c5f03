package app.passenger.ui2;

/**
 * Holds preference keys for the dark-theme flag and the Arabic-language flag, built once through
 * a0.b_2.l.
 */
public abstract class ThemeKeys {
    public static final a0.k0_2 darkThemeKey = a0.b_2.l("dark");
    public static final a0.k0_2 arabicKey = a0.b_2.l("ar");
}
