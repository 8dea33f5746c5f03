/*
 * Carries the resolved colour set that screens draw with: a dark-mode flag plus twenty-five
 * colours held as long values, one per role such as primary, surfaces, text tones and borders.
 * PassengerThemeContent assembles a fresh instance for the current mode and provides it through
 * PassengerThemeDefaults.LocalPalette. It mixes slots read from the Material ColorScheme, slots
 * from the PassengerColors set and a few per-mode constants. Alias getters expose some fields
 * under other role names, so several names can read the same stored colour. The nested MapBridge
 * only carries a map reference.
 */
package app.passenger.theme;

import ui.ComposeHelpers;

import r2.u_2;

import t0.s_2;

public final class PassengerPalette {
    /**
     * PassengerThemeContent passes its own isDark parameter here, so the flag matches the mode
     * that picked the colour sets.
     */
    public final boolean isDark;
    public final long primary;
    public final long primaryDeep;
    public final long accent;
    public final long success;
    public final long warning;
    public final long error;
    /**
     * When the palette is built by PassengerThemeContent, arrival, paymentRequest and alertPeach
     * do not come from PassengerColors; each is a constant chosen there per mode.
     */
    public final long arrival;
    public final long paymentRequest;
    public final long background;
    public final long backgroundSecondary;
    public final long backgroundTertiary;
    public final long surface;
    public final long surfaceElevated;
    public final long surfaceOverlay;
    public final long card;
    public final long field;
    public final long topBar;
    public final long textPrimary;
    public final long textSecondary;
    public final long textTertiary;
    public final long border;
    public final long separator;
    public final long outlineSubtle;
    public final long buttonDisabled;
    public final long alertPeach;

    /**
     * There are twenty-six positional parameters, twenty-five of them longs, so a misplaced colour
     * compiles without complaint. The order must stay in step with the call in
     * PassengerThemeContent.
     */
    public PassengerPalette(boolean isDark, long primary, long primaryDeep, long accent, long success, long warning, long error, long arrival, long paymentRequest, long background, long backgroundSecondary, long backgroundTertiary, long surface, long surfaceElevated, long surfaceOverlay, long card, long field, long topBar, long textPrimary, long textSecondary, long textTertiary, long border, long separator, long outlineSubtle, long buttonDisabled, long alertPeach) {
        this.isDark = isDark;
        this.primary = primary;
        this.primaryDeep = primaryDeep;
        this.accent = accent;
        this.success = success;
        this.warning = warning;
        this.error = error;
        this.arrival = arrival;
        this.paymentRequest = paymentRequest;
        this.background = background;
        this.backgroundSecondary = backgroundSecondary;
        this.backgroundTertiary = backgroundTertiary;
        this.surface = surface;
        this.surfaceElevated = surfaceElevated;
        this.surfaceOverlay = surfaceOverlay;
        this.card = card;
        this.field = field;
        this.topBar = topBar;
        this.textPrimary = textPrimary;
        this.textSecondary = textSecondary;
        this.textTertiary = textTertiary;
        this.border = border;
        this.separator = separator;
        this.outlineSubtle = outlineSubtle;
        this.buttonDisabled = buttonDisabled;
        this.alertPeach = alertPeach;
    }

    public final long getBackgroundSecondary() {
        return this.backgroundSecondary;
    }

    public final long getBorder() {
        return this.border;
    }

    public final long getPrimary() {
        return this.primary;
    }

    public final long getSurfaceElevated() {
        return this.surfaceElevated;
    }

    // Names the R8-shaped screens read for the same roles (TaxiColors, PaxUiPalette, AppColors).
    public final long getSecondary() {
        // getSecondary returns the secondary text colour, not a separate accent, so changing
        // textSecondary changes both readings.
        return this.textSecondary;
    }

    public final long getOutlineColor() {
        // getOutlineColor and getBorder read the same field, so the two names cannot diverge.
        return this.border;
    }

    public final long getButtonGradientStart() {
        // The button gradient runs from primary to primaryDeep. In palettes built by
        // PassengerThemeContent, primary comes from the ColorScheme while primaryDeep comes from
        // PassengerColors.
        return this.primary;
    }

    public final long getButtonGradientEnd() {
        return this.primaryDeep;
    }

    public final long getDisabledButton() {
        return this.buttonDisabled;
    }

    /** Text on the primary gradient: white in both modes (the palette has no on-primary colour; guess). */
    public final long getButtonText() {
        // Returns the fixed s_2.c value whatever isDark is; no field of this instance feeds it.
        return s_2.c;
    }

    public final boolean isDark() {
        return this.isDark;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PassengerPalette)) {
            return false;
        }
        PassengerPalette passengerPalette = (PassengerPalette) obj;
        // isDark is compared first, then every colour through s_2.d in declaration order. All
        // twenty-six values must match for equality.
        if (this.isDark == passengerPalette.isDark && s_2.d(this.primary, passengerPalette.primary) && s_2.d(this.primaryDeep, passengerPalette.primaryDeep) && s_2.d(this.accent, passengerPalette.accent) && s_2.d(this.success, passengerPalette.success) && s_2.d(this.warning, passengerPalette.warning) && s_2.d(this.error, passengerPalette.error) && s_2.d(this.arrival, passengerPalette.arrival) && s_2.d(this.paymentRequest, passengerPalette.paymentRequest) && s_2.d(this.background, passengerPalette.background) && s_2.d(this.backgroundSecondary, passengerPalette.backgroundSecondary) && s_2.d(this.backgroundTertiary, passengerPalette.backgroundTertiary) && s_2.d(this.surface, passengerPalette.surface) && s_2.d(this.surfaceElevated, passengerPalette.surfaceElevated) && s_2.d(this.surfaceOverlay, passengerPalette.surfaceOverlay) && s_2.d(this.card, passengerPalette.card) && s_2.d(this.field, passengerPalette.field) && s_2.d(this.topBar, passengerPalette.topBar) && s_2.d(this.textPrimary, passengerPalette.textPrimary) && s_2.d(this.textSecondary, passengerPalette.textSecondary) && s_2.d(this.textTertiary, passengerPalette.textTertiary) && s_2.d(this.border, passengerPalette.border) && s_2.d(this.separator, passengerPalette.separator) && s_2.d(this.outlineSubtle, passengerPalette.outlineSubtle) && s_2.d(this.buttonDisabled, passengerPalette.buttonDisabled) && s_2.d(this.alertPeach, passengerPalette.alertPeach)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The flag's hash times 31 seeds the fold.
        int hashCode = Boolean.hashCode(this.isDark) * 31;
        // Twenty-three nested u_2.e calls fold primary through outlineSubtle into the seed,
        // innermost first, each with multiplier 31.
        int combined = u_2.e(u_2.e(u_2.e(u_2.e(u_2.e(u_2.e(u_2.e(u_2.e(u_2.e(u_2.e(u_2.e(u_2.e(u_2.e(u_2.e(u_2.e(u_2.e(u_2.e(u_2.e(u_2.e(u_2.e(u_2.e(u_2.e(u_2.e(hashCode, 31, this.primary), 31, this.primaryDeep), 31, this.accent), 31, this.success), 31, this.warning), 31, this.error), 31, this.arrival), 31, this.paymentRequest), 31, this.background), 31, this.backgroundSecondary), 31, this.backgroundTertiary), 31, this.surface), 31, this.surfaceElevated), 31, this.surfaceOverlay), 31, this.card), 31, this.field), 31, this.topBar), 31, this.textPrimary), 31, this.textSecondary), 31, this.textTertiary), 31, this.border), 31, this.separator), 31, this.outlineSubtle);
        // The last two colours are folded by hand instead of through u_2.e. buttonDisabled's hash
        // is added and the sum is multiplied by 31, then alertPeach's hash is added with no
        // multiply. A new field must be spliced into this tail or into the chain above.
        int withButtonDisabled = (Long.hashCode(this.buttonDisabled) + combined) * 31;
        return Long.hashCode(this.alertPeach) + withButtonDisabled;
    }

    @Override
    public final String toString() {
        // Every colour is turned into text with s_2.j first; only isDark is appended directly, as
        // a boolean.
        String primaryText = s_2.j(this.primary);
        String primaryDeepText = s_2.j(this.primaryDeep);
        String accentText = s_2.j(this.accent);
        String successText = s_2.j(this.success);
        String warningText = s_2.j(this.warning);
        String errorText = s_2.j(this.error);
        String arrivalText = s_2.j(this.arrival);
        String paymentRequestText = s_2.j(this.paymentRequest);
        String backgroundText = s_2.j(this.background);
        String backgroundSecondaryText = s_2.j(this.backgroundSecondary);
        String backgroundTertiaryText = s_2.j(this.backgroundTertiary);
        String surfaceText = s_2.j(this.surface);
        String surfaceElevatedText = s_2.j(this.surfaceElevated);
        String surfaceOverlayText = s_2.j(this.surfaceOverlay);
        String cardText = s_2.j(this.card);
        String fieldText = s_2.j(this.field);
        String topBarText = s_2.j(this.topBar);
        String textPrimaryText = s_2.j(this.textPrimary);
        String textSecondaryText = s_2.j(this.textSecondary);
        String textTertiaryText = s_2.j(this.textTertiary);
        String borderText = s_2.j(this.border);
        String separatorText = s_2.j(this.separator);
        String outlineSubtleText = s_2.j(this.outlineSubtle);
        String buttonDisabledText = s_2.j(this.buttonDisabled);
        String alertPeachText = s_2.j(this.alertPeach);
        // Labels follow declaration order, each naming the value after it, and the dump ends with
        // ")" after alertPeach.
        StringBuilder sb = new StringBuilder("PassengerPalette(isDark=");
        sb.append(this.isDark);
        sb.append(", primary=");
        sb.append(primaryText);
        sb.append(", primaryDeep=");
        ComposeHelpers.appendAll(sb, primaryDeepText, ", accent=", accentText, ", success=");
        ComposeHelpers.appendAll(sb, successText, ", warning=", warningText, ", error=");
        ComposeHelpers.appendAll(sb, errorText, ", arrival=", arrivalText, ", paymentRequest=");
        ComposeHelpers.appendAll(sb, paymentRequestText, ", background=", backgroundText, ", backgroundSecondary=");
        ComposeHelpers.appendAll(sb, backgroundSecondaryText, ", backgroundTertiary=", backgroundTertiaryText, ", surface=");
        ComposeHelpers.appendAll(sb, surfaceText, ", surfaceElevated=", surfaceElevatedText, ", surfaceOverlay=");
        ComposeHelpers.appendAll(sb, surfaceOverlayText, ", card=", cardText, ", field=");
        ComposeHelpers.appendAll(sb, fieldText, ", topBar=", topBarText, ", textPrimary=");
        ComposeHelpers.appendAll(sb, textPrimaryText, ", textSecondary=", textSecondaryText, ", textTertiary=");
        ComposeHelpers.appendAll(sb, textTertiaryText, ", border=", borderText, ", separator=");
        ComposeHelpers.appendAll(sb, separatorText, ", outlineSubtle=", outlineSubtleText, ", buttonDisabled=");
        sb.append(buttonDisabledText);
        sb.append(", alertPeach=");
        sb.append(alertPeachText);
        sb.append(")");
        return sb.toString();
    }

    /**
     * What a shipment map's view hands on (MapContentOverlay; app.map.CameraStateHolder names it
     * too): the map once it is ready, for the overlay's updates to draw on.
     */
    public static final class MapBridge {
        /**
         * The field is public and mutable, and the class has no constructor, so it stays null
         * until a holder assigns it.
         */
        public org.maplibre.android.maps.MapLibreMap map;
    }
}
