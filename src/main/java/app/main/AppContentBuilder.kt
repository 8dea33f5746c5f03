/*
 * Builds the activity's root Compose tree. It reads theme and language values from ThemeKeys and
 * starts initialization and locale application as effects. It then chooses the layout direction
 * and dark mode and passes them down to ThemeContentBuilder, which ends in MapRoot.
 */
package app.main

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import app.common.MapScreen
import app.passenger.ui2.ThemeKeys
import app.payment.AddressNormalizer
import com.seltetix.passenger.MainActivity

@Composable
internal fun MapRoot(activity: MainActivity) {
    MapScreen(
        pendingIntentVersion = activity.intentVersion.value,
    )
}

@Composable
fun MainActivity.AppContentBuilder() {
    val context = LocalContext.current
    val systemDark = isSystemInDarkTheme()
    val darkPref = ThemeKeys.darkThemeKey.value
    val languageCode = AddressNormalizer.normalize(ThemeKeys.arabicKey.value)
    // Runs once when first composed, while the next effect reruns on every change of the
    // normalized language.
    LaunchedEffect(Unit) { performAppInitialization(context) }
    LaunchedEffect(languageCode) { onAppLanguageChanged(languageCode) }
    // Checked top to bottom: "ar" and "en" decide directly, and the two Arabic-script Kurdish tags
    // force Rtl. Any other value, such as "system", follows the device configuration, so it gives
    // Rtl on an RTL-configured device.
    val direction = when {
        languageCode == "ar" -> LayoutDirection.Rtl
        languageCode == "en" -> LayoutDirection.Ltr
        AddressNormalizer.normalize(languageCode) in setOf("ckb-Arab-IQ", "kmr-Arab-IQ") -> LayoutDirection.Rtl
        context.resources.configuration.layoutDirection == android.util.LayoutDirection.RTL -> LayoutDirection.Rtl
        else -> LayoutDirection.Ltr
    }
    val isDarkTheme = when (darkPref) {
        "dark" -> true
        "light" -> false
        else -> systemDark
    }
    CompositionLocalProvider(LocalLayoutDirection provides direction) {
        ThemeContentBuilder(isDarkTheme)
    }
}
