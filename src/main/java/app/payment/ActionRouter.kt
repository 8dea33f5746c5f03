package app.payment

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import app.passenger.ui2.ThemeStore
import app.passenger.ui2.languageLabel
import com.toptaxi.passenger.R

/**
 * The app's shared actions and screen pieces that the screens call as ActionRouter.X: from
 * Kotlin by name, and from Java as static ActionRouter.X(..., composer, flags), so each member
 * is @JvmStatic. Each member is written from its callers as they come into the build.
 */
object ActionRouter {
    /** A screen's top bar: its title, a back arrow, and optional actions at the end. */
    @OptIn(ExperimentalMaterial3Api::class)
    @JvmStatic
    @Composable
    fun TopBar(
        title: String,
        onBack: () -> Unit,
        modifier: Modifier = Modifier,
        subtitle: String? = null,
        actions: @Composable RowScope.() -> Unit = {},
    ) {
        TopAppBar(
            title = {
                Column {
                    Text(title, fontWeight = FontWeight.SemiBold, maxLines = 1)
                    if (!subtitle.isNullOrBlank()) {
                        Text(subtitle, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
                    }
                }
            },
            modifier = modifier,
            navigationIcon = {
                IconButton(onClick = onBack) {
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(R.string.common_back))
                }
            },
            actions = actions,
            colors = TopAppBarDefaults.topAppBarColors(containerColor = MaterialTheme.colorScheme.background),
        )
    }

    /**
     * The language screen (settings/language): system or one of the app's languages, each applied
     * by PreferenceApplier, which stores it and switches the app's locale.
     */
    @JvmStatic
    @Composable
    fun ActionScreen(onBack: () -> Unit) {
        val context = LocalContext.current
        val current = ThemeStore.language.value
        val options = listOf(
            Pair(stringResource(R.string.passenger_settings_theme_system), "system"),
            Pair(languageLabel("ar"), "ar"),
            Pair(languageLabel("en"), "en"),
            Pair(languageLabel("ckb-Arab-IQ"), "ckb-Arab-IQ"),
            Pair(languageLabel("kmr-Arab-IQ"), "kmr-Arab-IQ"),
        )
        Scaffold(
            topBar = { TopBar(stringResource(R.string.passenger_settings_language_select), onBack) },
            containerColor = MaterialTheme.colorScheme.background,
        ) { padding ->
            SettingsOptionsList(padding, options, current, context, onBack, 0)
        }
    }
}
