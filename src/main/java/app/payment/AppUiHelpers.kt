package app.payment

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import com.toptaxi.passenger.R
import androidx.compose.ui.Modifier
import app.screens.HomeTabOverride

/**
 * The app's shared UI helpers as the screens call them: AppUiHelpers.X from Kotlin, and static
 * AppUiHelpers.X(..., composer, flags) from Java, so each member is @JvmStatic. Members come in
 * from AppUiHelpersPending.kt (the rest of the first commit's AppUiHelpers.kt) as their callers
 * come into the build.
 */
object AppUiHelpers {
    @JvmStatic
    @Composable
    fun BottomNavBar(
        modifier: Modifier = Modifier,
        currentRoute: String,
        onNavigate: (String) -> Unit,
        onReselect: () -> Unit,
        homeOverride: HomeTabOverride? = null,
        onHomeOverrideClick: () -> Unit = {},
        applyNavigationBarsPadding: Boolean = true,
    ) = FloatingBottomNavBar(modifier, currentRoute, onNavigate, onReselect, homeOverride, onHomeOverrideClick, applyNavigationBarsPadding)

    /** The theme screen (settings/theme): system, light or dark, each applied by PreferenceApplier. */
    @JvmStatic
    @Composable
    fun AppScreen(onBack: () -> Unit) {
        val context = LocalContext.current
        val currentMode = ThemePreferences.mode.value
        val options = listOf(
            Pair(stringResource(R.string.passenger_settings_theme_system), "system"),
            Pair(stringResource(R.string.passenger_settings_theme_light), "light"),
            Pair(stringResource(R.string.passenger_settings_theme_dark), "dark"),
        )
        Scaffold(
            topBar = { ThemeSettingsTopBar(onBack) },
            containerColor = MaterialTheme.colorScheme.background,
        ) { padding ->
            ThemeSettingsContent(padding, options, currentMode, context, onBack)
        }
    }

    /** A stored or chosen language as one of the app's language codes (AddressNormalizer's). */
    @JvmStatic
    fun toLanguageCode(value: String): String = AddressNormalizer.normalize(value)
}
