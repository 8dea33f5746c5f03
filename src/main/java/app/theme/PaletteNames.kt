package app.theme

import app.passenger.theme.PaletteColors

/* The palette's Color view under the names the screens of this package import. */
typealias LocalAppColors = app.passenger.theme.LocalPassengerPalette
typealias AppColors = PaletteColors
typealias BrandColors = PaletteColors

/** The stored theme mode under the name AppUiHelpers.kt imports it. */
typealias ThemePreferences = app.payment.ThemePreferences
