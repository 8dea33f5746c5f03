/*
 * Top-level screens the app moves through, from loading through login, OTP and onboarding to main.
 */
package app.passenger.ui2;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AppScreen {
    loading,
    login,
    otp,
    onboarding,
    main;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    AppScreen() {}
}
