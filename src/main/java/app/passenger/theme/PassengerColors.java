package app.passenger.theme;

/**
 * The theme's own colour set for one light or dark mode, provided through
 * PassengerTheme.LocalPassengerColors; PassengerTheme merges most of it into PassengerPalette.
 * Colours are packed Color values, in constructor order.
 */
public final class PassengerColors {
    public final long primary;
    public final long primaryDeep;
    public final long accent;
    public final long success;
    public final long warning;
    public final long error;
    public final long background;
    public final long backgroundSecondary;
    public final long surface;
    public final long backgroundTertiary;
    public final long textPrimary;
    public final long textSecondary;
    public final long textTertiary;
    public final long textMuted;
    public final long border;
    public final long separator;
    public final long groupedBackground;
    public final long outlineSubtle;
    public final long topBar;
    public final long field;
    public final long card;
    public final long buttonDisabled;
    public final long surfaceElevated;
    public final long surfaceOverlay;

    public PassengerColors(long primary, long primaryDeep, long accent, long success, long warning, long error, long background, long backgroundSecondary, long surface, long backgroundTertiary, long textPrimary, long textSecondary, long textTertiary, long textMuted, long border, long separator, long groupedBackground, long outlineSubtle, long topBar, long field, long card, long buttonDisabled, long surfaceElevated, long surfaceOverlay) {
        this.primary = primary;
        this.primaryDeep = primaryDeep;
        this.accent = accent;
        this.success = success;
        this.warning = warning;
        this.error = error;
        this.background = background;
        this.backgroundSecondary = backgroundSecondary;
        this.surface = surface;
        this.backgroundTertiary = backgroundTertiary;
        this.textPrimary = textPrimary;
        this.textSecondary = textSecondary;
        this.textTertiary = textTertiary;
        this.textMuted = textMuted;
        this.border = border;
        this.separator = separator;
        this.groupedBackground = groupedBackground;
        this.outlineSubtle = outlineSubtle;
        this.topBar = topBar;
        this.field = field;
        this.card = card;
        this.buttonDisabled = buttonDisabled;
        this.surfaceElevated = surfaceElevated;
        this.surfaceOverlay = surfaceOverlay;
    }
}
